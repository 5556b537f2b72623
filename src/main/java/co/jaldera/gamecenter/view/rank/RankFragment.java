/*
 * Builds the ranking tab: a two-page ViewPager with a two-button class bar above it. Each button
 * jumps to a page, and each page change updates which button is selected and whether menu swipe is
 * on. Button clicks go through the pager, so onPageSelected is the one place that syncs the
 * buttons, swipe and currentPage. refreshHost posts a RankSelectTask that re-applies the swipe
 * setting from currentPage, which is package-visible so that task can read it.
 */
package co.jaldera.gamecenter.view.rank;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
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

/**
 * 排行tab.
 * <ul>
 * <li>排行的列表选项切换以滑动页卡处理.</li>
 * <li>排行列表分为总排行和MMO排行。</li>
 * </ul>
 */
public final class RankFragment extends BaseFragment
		implements ViewPager.OnPageChangeListener, View.OnClickListener
{
	private ViewPager pager;
	private View leftButton, rightButton;
	/**
	 * Starts at 0 to match the pager's first page; it is written only in onPageSelected.
	 */
	int currentPage = 0;

	// 创建view
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only inflates; initView, which does the view lookups, is assumed to run after this
		// returns.
		return inflater.inflate(ResourceLayouts.gc_frag_rank, container, false);
	}

	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		// 初始化自定义选择区
		View widget_classbar = view.findViewById(ResourceIds.widget_classifybar);
		// Hiding the middle button of the class bar leaves a two-way switch that matches the
		// adapter's two pages.
		widget_classbar.findViewById(ResourceIds.btn_medium).setVisibility(View.GONE);
		// Selected by hand because ViewPager does not call onPageSelected for its starting page 0.
		widget_classbar.findViewById(ResourceIds.btn_left).setSelected(true);
		((TextView) widget_classbar.findViewById(ResourceIds.txt_left)).setText(StringResources.frag_rank_catalog_all);
		((TextView) widget_classbar.findViewById(ResourceIds.txt_right)).setText(getString(StringResources.frag_rank_catalog_ol));
		View widgetView = view.findViewById(ResourceIds.widget_classifybar);
		leftButton = widgetView.findViewById(ResourceIds.btn_left);
		leftButton.setOnClickListener(this);
		rightButton = widgetView.findViewById(ResourceIds.btn_right);
		rightButton.setOnClickListener(this);
		// 初始化ViewPager
		pager = (ViewPager) view.findViewById(ResourceIds.vp_detail);
		// The child fragment manager is used because the page fragments are nested inside this
		// fragment.
		pager.setAdapter(new RankPagerAdapter(getChildFragmentManager()));
		pager.setOnPageChangeListener(this);
	}

	// 按当前页卡恢复状态
	@Override
	public void refreshHost() {
		super.refreshHost();
		// The task reads currentPage when it runs, not when it is posted, so a page change in
		// between is still reflected.
		post(new RankSelectTask(this));
	}

	// 页面类型
	@Override
	protected PageType getPageType() {
		return PageType.Rank;
	}

	// 切换子页面
	@Override
	public void onClick(View v) {
		// setCurrentItem fires onPageSelected only when the page actually changes, so tapping the
		// already selected button changes nothing.
		if (v == leftButton) {
			pager.setCurrentItem(0);
		} else if (v == rightButton) {
			pager.setCurrentItem(1);
		}
	}

	// pageView的切换
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	// pageView切换后的处理
	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		// Menu swipe stays on only for page 0 and is turned off on page 1. Any other position
		// would leave the state untouched, though the adapter yields only 0 and 1.
		if (position == 0) {
			enableMenuSwipe();
			leftButton.setSelected(true);
			rightButton.setSelected(false);
		} else if (position == 1) {
			disableMenuSwipe();
			// These evaluate to false and true, so the right button becomes the selected one.
			leftButton.setSelected(!true);
			rightButton.setSelected(!false);
		}
	}

	@Override
	protected TaskQueue getPresenter() {
		return null;
	}

	// pageView的切换状态变化
	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
