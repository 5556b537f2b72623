/*
 * Search form page with a text field, a button that either searches or backs out, a delete button
 * and a history list backed by a CacheService. A submitted keyword opens the result page and is
 * written to the store, which is then re-read into the adapter. Tapping a history row opens the
 * result page for that row's text. SearchTextWatcher restyles the buttons as the text changes, and
 * HistoryClearTask empties the history once the clear dialog is confirmed; both work through
 * package-visible fields set in initView.
 */
package co.jaldera.gamecenter.view.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.utils.FragmentNavigator;
import co.jaldera.gamecenter.view.cache.CacheManager;
import co.jaldera.gamecenter.view.cache.CacheService;
import co.jaldera.gamecenter.view.common.BaseFragment;
import co.jaldera.gamecenter.view.common.dialog.DismissClickListener;
import co.jaldera.gamecenter.view.common.dialog.DismissRunnableClickListener;
import co.jaldera.gamecenter.view.common.dialog.MessageDialog;

import java.util.List;

/**
 * 搜索表单页面.
 * <ul>
 * <li>表单提交后，跳转到搜索结果页。</li>
 * <li>显示历史搜索记录，可清除。</li>
 * </ul>
 */
public final class SearchFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener
{
	private EditText searchInput;
	private ListView historyList;
	private Button clearButton;
	Button searchButton, deleteButton;
	View bottomLayout;

	// 防止重复提交搜索
	private boolean canSearch = true;
	/**
	 * Read at setup, updated on each search, and cleared by HistoryClearTask.
	 */
	CacheService historyStore;
	/**
	 * Its items and count are changed directly here and in HistoryClearTask, and both must move
	 * together before notifyDataSetChanged.
	 */
	SearchHistoryAdapter historyAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(ResourceLayouts.gc_frag_search, container, false);
	}

	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		historyStore = CacheManager.getInstance(getActivity());
		searchInput = (EditText) view.findViewById(ResourceIds.input_search);
		searchInput.setFocusable(true);
		searchInput.setFocusableInTouchMode(true);
		searchInput.requestFocus();
		searchButton = (Button) view.findViewById(ResourceIds.search_btn);
		searchButton.setOnClickListener(this);
		deleteButton = (Button) view.findViewById(ResourceIds.search_delete);
		deleteButton.setOnClickListener(this);
		bottomLayout = view.findViewById(ResourceIds.search_bottom_layout);
		historyList = (ListView) view.findViewById(ResourceIds.search_history);
		clearButton = (Button) view.findViewById(ResourceIds.clear_btn);
		clearButton.setOnClickListener(this);
		// Focus is requested above so the keyboard opens on the input field.
		showSoftInputDelayed(searchInput);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		// This same list object is handed to the adapter as its starting items.
		List list = historyStore.getCacheList();
		historyAdapter = new SearchHistoryAdapter(this, getActivity(), list);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(this);
		// The bottom layout shows only when history has at least one entry; an empty store keeps
		// it hidden.
		if (list.size() > 0)
		{
			bottomLayout.setVisibility(View.VISIBLE);
		} else
		{
			bottomLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected TaskQueue getPresenter() {
		return null;
	}

	@Override
	protected PageType getPageType() {
		return PageType.Search;
	}

	@Override
	public void onClick(View v) {
		if (v == deleteButton)
		{
			searchInput.setText("");
		} else if (v == searchButton)
		{
			String search = searchInput.getText().toString();
			// Empty input makes the button act as cancel by sending a back key to the activity
			// with a null event. Example: "" comes here, "  " goes to the next branch, and " lol "
			// is searched with its spaces kept.
			if (TextUtils.isEmpty(search))
			{
				hideKeyboard(this);
				getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
			} else if (TextUtils.isEmpty(search.trim()))
			{
				// A keyword made only of whitespace is not searched and is handled by
				// EmptyKeywordTask instead.
				post(new EmptyKeywordTask(this));
			} else
			{
				// canSearch is cleared below and never set back in this class, so within one
				// fragment instance only the first button search navigates; history row clicks are
				// not gated by it.
				if (canSearch)
				{
					// 跳转到结果页
					hideKeyboard(this);
					FragmentNavigator.showSearchResult(this, search);
					canSearch = false;
					// The keyword is removed before it is added, then the whole store is copied
					// into the adapter so the list follows the store's current contents.
					historyStore.removeCache(search);
					historyStore.addCache(search);
					List list = historyStore.getCacheList();
					historyAdapter.items.clear();
					historyAdapter.items.addAll(list);
					// count must follow items.size(), because getCount returns count and not the
					// list size.
					historyAdapter.count = historyAdapter.items.size();
					historyAdapter.notifyDataSetChanged();
					// Shown because history now holds at least this keyword.
					bottomLayout.setVisibility(View.VISIBLE);
				}
			}
		} else if (v == clearButton)
		{
			MessageDialog m = new MessageDialog(getActivity());
			m.setTitleText("\u6e05\u7a7a");
			m.setContentText("\u662f\u5426\u6e05\u7a7a\u5386\u53f2\u8bb0\u5f55?");
			// Confirming runs HistoryClearTask through the listener; cancelling only dismisses.
			m.setPositiveClickListener(new DismissRunnableClickListener(m, new HistoryClearTask(this)));
			m.setNegativeClickListener(new DismissClickListener(m));
			m.show();
		}
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		// Navigates with the stored text as it is, with no trimming and no canSearch check on this
		// path.
		FragmentNavigator.showSearchResult(this, historyAdapter.getHistoryText(position));
	}
}
