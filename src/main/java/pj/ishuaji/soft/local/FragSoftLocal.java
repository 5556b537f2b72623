/*
 * Fragment that shows the list of downloaded software and serves as the presenter's
 * LocalSoftCallback. onViewCreated creates the presenter, a main-looper Handler and the download
 * button, then starts a load; onResume starts another. The presenter's loader thread calls
 * showLoading, showList or showEmpty, and each one posts a task to the handler so the views change
 * on the main thread. onDestroyView swaps in the no-op callback so that a load still running no
 * longer reaches the views.
 */
package pj.ishuaji.soft.local;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import framework.view.DownloadTaskDialog;

import java.util.List;

import cn.seltavex.framework.download.DownloadTask;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.download.ActDownloadGame;
import pj.ishuaji.game.download.DownloadUtil;
import pj.ishuaji.soft.detail.ActSoftDetail;

public final class FragSoftLocal extends Fragment
  implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, LocalSoftCallback
{
  private Handler handler;
  private View downloadButton;
  DownloadManager downloadManager;
  LocalSoftPresenter presenter;
  
  /**
   * Called from the loader thread. It returns early when the fragment is gone or has no view,
   * since the lookups below need that view.
   */
  public final void showLoading()
  {
    if (!DownloadUtil.isFragmentAlive(this))
      return;
    View view = getView();
    if (view == null)
      return;
    View pagerImageLayout = view.findViewById(2131165392);
    View contentLoadingEmptyLayout = view.findViewById(2131165394);
    View loadingLayout = view.findViewById(2131166332);
    // The posted task shows the view looked up here as contentLoadingEmptyLayout and hides the
    // other two.
    this.handler.post(new ShowLoadingViewTask(this, pagerImageLayout, loadingLayout, contentLoadingEmptyLayout));
  }
  
  public final void showList(List<AppInfo> list)
  {
    if (!DownloadUtil.isFragmentAlive(this))
      return;
    View view = getView();
    if (view == null)
      return;
    View pagerImageLayout = view.findViewById(2131165392);
    View contentLoadingEmptyLayout = view.findViewById(2131165394);
    View loadingLayout = view.findViewById(2131166332);
    ListView node_listView = (ListView)view.findViewById(2131166017);
    // The posted task installs a fresh adapter, shows the view looked up here as pagerImageLayout
    // and hides the other two.
    this.handler.post(new ShowListTask(this, node_listView, list, loadingLayout, contentLoadingEmptyLayout, pagerImageLayout));
  }
  
  public final void showEmpty()
  {
    if (!DownloadUtil.isFragmentAlive(this))
      return;
    View view = getView();
    if (view == null)
      return;
    View contentProgressLayout = view.findViewById(2131165392);
    View contentLoadingEmptyLayout = view.findViewById(2131165394);
    View loadingLayout = view.findViewById(2131166332);
    // The posted task shows loadingLayout and hides the other two.
    this.handler.post(new ShowEmptyViewTask(this, contentProgressLayout, contentLoadingEmptyLayout, loadingLayout));
  }
  
  public final void onClick(View paramView)
  {
    // Opens ActDownloadGame with Type set to Soft, using the presenter's activity for the start
    // and the transition.
    if (paramView == this.downloadButton)
    {
      LocalSoftPresenter localSoftPresenter = this.presenter;
      Intent localIntent = new Intent();
      localIntent.setClass(localSoftPresenter.activity, ActDownloadGame.class);
      localIntent.putExtra("Type", "Soft");
      localSoftPresenter.activity.startActivity(localIntent);
      localSoftPresenter.activity.overridePendingTransition(2130968610, 2130968611);
    }
  }
  
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View view = paramLayoutInflater.inflate(2130903214, null);
    ((TextView)view.findViewById(2131165408)).setText(2131231125);
    return view;
  }
  
  public final void onDestroyView()
  {
    super.onDestroyView();
    this.presenter.callback = LocalSoftCallback.NO_OP;
  }
  
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The detail screen's softid comes from lastModified, which the loader fills from the task's
    // source rather than from the task id.
    AppInfo item = (AppInfo)((Adapter)paramAdapterView.getAdapter()).getItem(paramInt);
    LocalSoftPresenter localSoftPresenter = this.presenter;
    Intent intent = new Intent();
    intent.setClass(localSoftPresenter.activity, ActSoftDetail.class);
    intent.putExtra("softid", item.lastModified);
    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    localSoftPresenter.activity.startActivity(intent);
    localSoftPresenter.activity.overridePendingTransition(2130968610, 2130968611);
  }
  
  public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // When isMyResource is set, long taps are consumed without opening a dialog.
    if (this.presenter.myResource)
      return true;
    AppInfo local=(AppInfo) ((Adapter)paramAdapterView.getAdapter()).getItem(paramInt);
    DownloadManager downloadManager = SoftApplication.instance2.getDownloadManager();
    // dataSize holds the download task id set by the loader. The dialog receives whatever task the
    // manager returns.
    DownloadTask task = downloadManager.getTask(local.dataSize, TaskType.Soft);
    DownloadTaskDialog dialog = new DownloadTaskDialog(getActivity(), task, downloadManager);
    // Confirming in the dialog reloads the list.
    dialog.setListener(new LocalSoftDialogCallback(this));
    dialog.show();
    return true;
  }
  
  public final void onResume()
  {
    super.onResume();
    // The list is reloaded on every resume. On first display this start adds to the one made in
    // onViewCreated, so two loader threads run.
    this.presenter.loadLocalSoftList();
  }
  
  public final void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    this.presenter = new LocalSoftPresenter(getActivity());
    boolean i = getActivity().getIntent().getBooleanExtra("isMyResource", false);
    this.presenter.myResource = i;
    // A main-looper handler, so that the show methods can be called from the loader thread.
    this.handler = new Handler(getActivity().getMainLooper());
    this.downloadManager = SoftApplication.instance2.getDownloadManager();
    this.downloadButton = paramView.findViewById(2131165408);
    this.downloadButton.setOnClickListener(this);
    LocalSoftPresenter localSoftPresenter = this.presenter;
    // Until the callback is set here, load results go to the no-op callback.
    if (this != null)
      localSoftPresenter.callback = (LocalSoftCallback)this;
    this.presenter.loadLocalSoftList();
  }
}
