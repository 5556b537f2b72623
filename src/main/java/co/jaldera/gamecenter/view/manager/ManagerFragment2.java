/*
 * Manager page that shows downloads in an expandable list and implements DownloadListView by
 * turning every callback into a Runnable handed to post. Those tasks switch between three views
 * (loading, no-download and the list), and ShowListTask builds a fresh DownloadingAdapter. The
 * LocalDownloadPresenter created in initView starts the first load, and ReloadTask or a click on
 * the no-download view start it again.
 */
package co.jaldera.gamecenter.view.manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.util.List;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.common.BaseFragment;

public final class ManagerFragment2 extends BaseFragment implements View.OnClickListener,
        DownloadListView {

    LocalDownloadPresenter presenter;


    ExpandableListView listView;
     /**
      * Null until the first ShowListTask runs; getItems and RefreshTask both check for that.
      */
     DownloadingAdapter adapter;
    View loadingView, noDownloadView;

    @Override
    protected final TaskQueue getPresenter() {
        return presenter;
    }

    @Override
    public final void onItemChanged(Object args) {
        post(new RefreshTask(this));
    }

    @Override
    public final void showList(List items) {
        post(new ShowListTask(this, items));
    }

    @Override
    public final List getItems() {
        return this.adapter != null ? this.adapter.getItems() : null;
    }

    @Override
    protected final void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // The presenter and all three views are set before startLoad, because the tasks its
        // callbacks post touch every one of them.
        presenter = new LocalDownloadPresenter(this);
        noDownloadView = view.findViewById(ResourceIds.widget_no_download);
        noDownloadView.setOnClickListener(this);
        loadingView = view.findViewById(ResourceIds.widget_loading);

        listView = (ExpandableListView) view.findViewById(ResourceIds.elv_complete);
        presenter.startLoad(this);
    }


    @Override
    protected final PageType getPageType() {
        return PageType.Manager;
    }

    public final void onHidden() {

    }

    @Override
    public final void showUuidEmptyError() {
        post(new ShowLoadingTask(this));
    }

    @Override
    public final void showEmpty() {
        post(new ShowEmptyTask(this));
    }

    @Override
    public final void reloadItems() {
        post(new ReloadTask(this));
    }

    @Override
    public final void onClick(View v) {
        if (v == noDownloadView) {
            presenter.startLoad(this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater lflr, ViewGroup vprt,
            Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return lflr.inflate(ResourceLayouts.gc_frag_manager_child, vprt, false);
    }
}
