/*
 * Result page for a keyword. newInstance stores the keyword in the arguments under "_title".
 * initView shows a shortened title built from it and, on first creation only, nests a search
 * ListFragment that gets the full keyword in the frag_listview container.
 */
package co.jaldera.gamecenter.view.search;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import co.jaldera.gamecenter.view.common.ChildFragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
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

/**
 * 搜索结果页面.
 * <ul>
 * <li>初始化{@link ListFragment}列表框架。</li>
 * </ul>
 */
public final class SearchResultFragment extends BaseFragment
{
	public static SearchResultFragment newInstance(String search) {
		SearchResultFragment fragment = new SearchResultFragment();
		Bundle args = new Bundle();
		args.putString("_title", search);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(ResourceLayouts.gc_frag_search_result, container, false);
	}

	private void initTitleBar(View view, Bundle savedInstanceState) {
		// Relies on the arguments set by newInstance; without them getArguments() returns null.
		String search = getArguments().getString("_title");
		// A null or empty keyword falls back to a fixed placeholder.
		search = "搜索："+(!TextUtils.isEmpty(search) ? search : "未知");
		// A title longer than 11 characters keeps its first 11 and gains "...". The prefix takes 3
		// characters, so an 8-character keyword fits exactly, while "abcdefghij" (13 in total)
		// shows as the prefix plus "abcdefgh...".
		if (search.length() > 11)
			search = search.substring(0, 11)+"...";
		showTitle(search);
	}

	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		initTitleBar(view, savedInstanceState);
		// 嵌套fragment
		if (savedInstanceState == null) {
			// The list is added only on first creation, since after a restore the child manager is
			// expected to bring back the list it held, and adding it again would stack a second
			// one.
			ChildFragmentManager manager = getChildFragmentManager();
			FragmentTransaction ft = manager.beginTransaction();
			// The list gets the untrimmed keyword from the arguments, not the shortened title.
			ft.add(ResourceIds.frag_listview, ListFragment.newSearchInstance(Category.Search, getArguments()
					.getString("_title")));
			ft.commit();
		}
	}

	@Override
	protected TaskQueue getPresenter() {
		return null;
	}

	@Override
	protected PageType getPageType() {
		return PageType.SearchResult;
	}
}
