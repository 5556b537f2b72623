/*
 * Newest page whose content is a child ListFragment for Category.Newest, placed in the
 * frag_listview container. It has no task queue of its own, so getPresenter returns null.
 */
package co.jaldera.gamecenter.view.newest;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.common.BaseFragment;
import co.jaldera.gamecenter.view.common.list.Category;
import co.jaldera.gamecenter.view.common.list.ListFragment;

public final class NewestFragment extends BaseFragment {

	@Override
	protected final TaskQueue getPresenter() {
		return null;
	}

	@Override
	protected final void initView(View rootView, Bundle savedInstanceState) {
		super.initView(rootView, savedInstanceState);
		FragmentManager fragm = this.getChildFragmentManager();
		// After recreation, the child fragment manager restores the existing ListFragment, so
		// adding it again here would stack a second copy.
		if (savedInstanceState == null) {
			FragmentTransaction ftrs = fragm.beginTransaction();
			ftrs.add(ResourceIds.frag_listview, ListFragment.newInstance(Category.Newest, false, true));
			ftrs.commit();
		}
	}

	@Override
	protected final PageType getPageType() {
		return PageType.Newest;
	}

	@Override
	public final View onCreateView(LayoutInflater lflr, ViewGroup vprt, Bundle bundle) {
		return lflr.inflate(ResourceLayouts.gc_frag_newest, vprt, false);
	}

}
