/*
 * Shows one category's games in three swipeable lists under a tab bar whose three tabs map to
 * pager pages 0, 1 and 2. newInstance puts the category id and title into the fragment arguments.
 * injectViews shows the title, and initView labels the tabs, wires tab clicks to setCurrentItem
 * and gives the id to the pager adapter. A page change, from a tab or from a swipe, updates which
 * tab is selected.
 */
package co.jaldera.gamecenter.view.category.detail;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.StringResources;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.common.BaseFragment;

public final class CategoryDetailFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

	private ViewPager pager;
	private View tabLeft, tabMedium, tabRight;

	/**
	 * Build the fragment with this factory, because injectViews and initView read the _id and
	 * _title arguments it stores.
	 */
	public static CategoryDetailFragment newInstance(long categoryId, String categoryName) {
		final CategoryDetailFragment dFrag = new CategoryDetailFragment();
		final Bundle bundle = new Bundle();
		bundle.putLong("_id", categoryId);
		bundle.putString("_title", categoryName);
		
		dFrag.setArguments(bundle);
		return dFrag;
	}
	
	@Override
	protected final TaskQueue getPresenter() {
		return null;
	}
	
	@Override
	protected final PageType getPageType() {
		return PageType.CategoryDetail;
	}

	@Override
	public final void injectViews(View view, Bundle savedInstanceState) {
		super.injectViews(view, savedInstanceState);
		final String categoryName = getArguments().getString("_title");
		// A null or empty title falls back to a fixed placeholder string.
		showTitle(TextUtils.isEmpty(categoryName) ? "未知" : categoryName);
		
	}

	@Override
	protected final void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		
		final View classifyBar = view.findViewById(ResourceIds.widget_classifybar);
		// The left tab starts selected to match the pager's initial page 0.
		classifyBar.findViewById(ResourceIds.btn_left).setSelected(true);
		((TextView) classifyBar.findViewById(ResourceIds.txt_left)).setText(StringResources.frag_software_download);
		((TextView) classifyBar.findViewById(ResourceIds.txt_medium)).setText(StringResources.frag_software_Up);
		((TextView) classifyBar.findViewById(ResourceIds.txt_right)).setText(getString(StringResources.frag_software_New));
		
		final View tabs = view.findViewById(ResourceIds.widget_classifybar);
		tabLeft = tabs.findViewById(ResourceIds.btn_left);
		tabLeft.setOnClickListener(this);
		tabMedium = tabs.findViewById(ResourceIds.btn_medium);
		tabMedium.setOnClickListener(this);
		tabRight = tabs.findViewById(ResourceIds.btn_right);
		tabRight.setOnClickListener(this);
		
		pager = (ViewPager) view.findViewById(ResourceIds.vp_detail);
		// The pager adapter takes the id as a string, so 42 is passed as "42".
		pager.setAdapter(new CategoryDetailPagerAdapter(getChildFragmentManager(), getArguments().getLong("_id")+""));
		pager.setOnPageChangeListener(this);
	}

	@Override
	public final void onClick(View view) {
		// A tab click only moves the pager; onPageSelected updates the highlight when the page
		// changes.
		if (view == tabLeft) {
			pager.setCurrentItem(0);
		} else if (view == tabMedium) {
			pager.setCurrentItem(1);
		} else if (view == tabRight) {
			pager.setCurrentItem(2);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle savedInstanceState) {
		return layoutinflater.inflate(ResourceLayouts.gc_frag_category_detail, viewgroup, false);
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float percent, int offsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		disableMenuSwipe();
		// Exactly one tab stays selected. Positions outside 0 to 2 change nothing, which matches
		// the adapter's three pages.
		if (position == 0) {
			tabLeft.setSelected(true);
			tabMedium.setSelected(false);
			tabRight.setSelected(false);
		} else if (position == 1) {
			tabLeft.setSelected(false);
			tabMedium.setSelected(true);
			tabRight.setSelected(false);
		} else if (position == 2) {
			tabLeft.setSelected(false);
			tabMedium.setSelected(false);
			tabRight.setSelected(true);
		}
	}
	
}
