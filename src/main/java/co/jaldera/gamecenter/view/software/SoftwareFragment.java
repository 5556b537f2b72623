/*
 * Shows three software lists in a ViewPager under a three-button tab bar. A tab click moves the
 * pager. onPageSelected then records currentPage, highlights the matching tab and allows menu
 * swiping only on the first page. refreshHost posts a PageLoadTask that reapplies the same swipe
 * rule from currentPage, so both paths must agree on which page allows swiping.
 */
package co.jaldera.gamecenter.view.software;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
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

public final class SoftwareFragment extends BaseFragment implements OnPageChangeListener, View.OnClickListener {
	private ViewPager pager;
	/**
	 * Compared by identity in onClick and toggled as a group in onPageSelected.
	 */
	private View tabLeft, tabMiddle, tabRight; // 选项卡

	@Override protected TaskQueue getPresenter() { return null; }

	@Override public void refreshHost() {
		super.refreshHost();
		post(new PageLoadTask(this));
	}

	@Override
	protected void initView(View containerView, Bundle savedInstanceState) {
		super.initView(containerView, savedInstanceState);

		// 设置 Tab
		View widget_classifybar = containerView.findViewById(ResourceIds.widget_classifybar);
		// The left tab starts selected to match page 0, because ViewPager does not call
		// onPageSelected for its initial item.
		widget_classifybar.findViewById(ResourceIds.btn_left).setSelected(true);
		((TextView) widget_classifybar.findViewById(ResourceIds.txt_left)).setText(StringResources.frag_software_download);
		((TextView) widget_classifybar.findViewById(ResourceIds.txt_medium)).setText(StringResources.frag_software_Up);
		((TextView) widget_classifybar.findViewById(ResourceIds.txt_right)).setText(getString(StringResources.frag_software_New));

		View widget_indicator = containerView.findViewById(ResourceIds.widget_classifybar);
		tabLeft = widget_indicator.findViewById(ResourceIds.btn_left);
		tabLeft.setOnClickListener(this);
		tabMiddle = widget_indicator.findViewById(ResourceIds.btn_medium);
		tabMiddle.setOnClickListener(this);
		tabRight = widget_indicator.findViewById(ResourceIds.btn_right);
		tabRight.setOnClickListener(this);

		// 设置 Pager
		pager = (ViewPager) containerView.findViewById(ResourceIds.vp_detail);
		// Uses the child fragment manager so that the page fragments belong to this fragment
		// rather than to the activity.
		pager.setAdapter(new SoftwarePagerAdapter(this.getChildFragmentManager()));
		pager.setOnPageChangeListener(this);
	}

	@Override protected PageType getPageType() { return PageType.Soft; }

	/**
	 * Starts at 0 to match the pager's first page. Only onPageSelected writes it, and PageLoadTask
	 * reads it, so it must stay package-visible.
	 */
	int currentPage = 0;

	@Override
	public void onClick(View v) {
		if (v == tabLeft) {
			// Changing the item fires onPageSelected, which updates the tab highlights; clicking
			// the tab already shown changes nothing.
			pager.setCurrentItem(0);
		} else if (v == tabMiddle) {
			pager.setCurrentItem(1);
		} else if (v == tabRight) {
			pager.setCurrentItem(2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(ResourceLayouts.gc_frag_software, container, false);
	}


	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override // 页面被划到 之后发生
	public void onPageSelected(int pos) {
		currentPage = pos;
		// Positions outside 0 to 2 only update currentPage.
		if (pos == 0) {
			tabLeft.setSelected(true);
			tabMiddle.setSelected(false);
			tabRight.setSelected(false);
			enableMenuSwipe();
		} else if (pos == 1) {
			tabLeft.setSelected(false);
			tabMiddle.setSelected(true);
			tabRight.setSelected(false);
			disableMenuSwipe();
		} else if (pos == 2) {
			tabLeft.setSelected(false);
			tabMiddle.setSelected(false);
			tabRight.setSelected(true);
			disableMenuSwipe();
		}
	}
}
