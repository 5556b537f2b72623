/*
 * Host fragment of the manager page. A two-page ViewPager holds the complete and downloading tabs,
 * and the classify bar's left and right tabs both set the page and follow it through
 * onPageSelected, so taps and swipes stay in step. A header shows one of two button groups
 * depending on AccountManager's login state. The logout button starts an AccountPresenter task
 * whose onDismiss and onLoadFinished callbacks post runnables that hide the content behind the
 * loading view and later show it again with the header refreshed.
 */
package co.jaldera.gamecenter.view.manager;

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
import co.jaldera.gamecenter.utils.FragmentNavigator;
import co.jaldera.gamecenter.utils.account.AccountManager;
import co.jaldera.gamecenter.view.account.center.AccountCenterFragment;
import co.jaldera.gamecenter.view.common.BaseFragment;

public final class ManagerFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, AccountView {	
	
	/**
	 * Created at the end of initView and returned by getPresenter.
	 */
	private AccountPresenter pagerPresenter;
	
	private ViewPager pager;
	private View leftTab, rightTab;
	
	private View registerButton, loginButton, centerButton, logoutButton;
	private View loginGroup, logoutGroup;
	
	/**
	 * Package-private so HideContentRunnable and ShowContentRunnable can toggle them.
	 */
	View loadedGroup;
	View loadingView;
	
	/**
	 * Does nothing when v is null. When logged in it shows loginGroup (center and logout buttons),
	 * otherwise logoutGroup (register and login buttons).
	 */
	void updateLoginState(View v) {
		if(v != null) {
			if(AccountManager.getInstance().isLoggedIn()) {
				loginGroup.setVisibility(View.VISIBLE);
				logoutGroup.setVisibility(View.GONE);
			} else {
				loginGroup.setVisibility(View.GONE);
				logoutGroup.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	protected final TaskQueue getPresenter() { return pagerPresenter; }
	
	@Override
	public final void refreshHost() {
		super.refreshHost();
		// The header is re-read whenever the host is refreshed.
		updateLoginState(getView());
	}
	
	@Override
	protected final void initView(View v, Bundle savedInstanceState) {
		super.initView(v, savedInstanceState);
		
		loadingView = v.findViewById(ResourceIds.widget_loading);
		loadedGroup = v.findViewById(ResourceIds.group_loaded);
		
		pager = (ViewPager) v.findViewById(ResourceIds.vp_main);
		// getChildFragmentManager ties the tab fragments' lifecycle to this fragment.
		pager.setAdapter(new ManagerPagerAdapter(getChildFragmentManager()));
		pager.setOnPageChangeListener(this);
		
		View widget_classifybar = v.findViewById(ResourceIds.widget_classifybar);
		leftTab = widget_classifybar.findViewById(ResourceIds.btn_left);
		leftTab.setOnClickListener(this);
		rightTab = widget_classifybar.findViewById(ResourceIds.btn_right);
		rightTab.setOnClickListener(this);
		
		logoutGroup = v.findViewById(ResourceIds.group_logout);
		registerButton = logoutGroup.findViewById(ResourceIds.btn_regist);
		registerButton.setOnClickListener(this);
		loginButton = logoutGroup.findViewById(ResourceIds.btn_login);
		loginButton.setOnClickListener(this);
		
		loginGroup = v.findViewById(ResourceIds.group_login);
		centerButton = loginGroup.findViewById(ResourceIds.btn_center);
		centerButton.setOnClickListener(this);
		logoutButton = loginGroup.findViewById(ResourceIds.btn_logout);
		logoutButton.setOnClickListener(this);
		
		// The middle button is hidden, leaving left as the complete tab and right as the
		// downloading tab, with left selected to match pager page 0.
		View widgetClassifybar = v.findViewById(ResourceIds.widget_classifybar);
		widgetClassifybar.findViewById(ResourceIds.btn_medium).setVisibility(View.GONE);
		widgetClassifybar.findViewById(ResourceIds.btn_left).setSelected(true);
		((TextView) widgetClassifybar.findViewById(ResourceIds.txt_left)).setText(StringResources.frag_manager_tag_complete);
		((TextView) widgetClassifybar.findViewById(ResourceIds.txt_right)).setText(StringResources.frag_manager_tag_downloading);
		
		updateLoginState(v);
		
		// Created last, so getPresenter returns null if it is asked before initView has run.
		pagerPresenter = new AccountPresenter(this);
	}
	
	/**
	 * Errors and retries from the account task are ignored by this view.
	 */
	@Override
	public final void onError(String errMsg) {}
	
	@Override
	protected final PageType getPageType() { return PageType.Manager; }
	
	@Override
	public final void onRetry() {}
	
	@Override
	public final void onDismiss() {
		// Called when logout starts; the content is swapped for the loading view.
		post(new HideContentRunnable(this));
	}
	
	@Override
	public final void onLoadFinished() {
		// Called when the logout task leaves the queue; the content returns with the login state
		// read again.
		post(new ShowContentRunnable(this));
	}
	
	public final void onClick(View v) {
		if(v == leftTab) {
			// Page indices follow ManagerPagerAdapter, where 0 is complete and 1 is downloading.
			pager.setCurrentItem(0);
		} else if(v == rightTab) {
			pager.setCurrentItem(1);
		} else if(v == loginButton) {
			FragmentNavigator.openLogin(this, true);
		} else if(v == registerButton) {
			FragmentNavigator.openRegister(this, true);
		} else if(v == centerButton) {
			onChanged(new AccountCenterFragment(), true);
		} else if(v == logoutButton) {
			// Logout runs as a queued task, so the loading view covers the content until the task
			// leaves the queue.
			pagerPresenter.startAccountLoad();
		}
	}

	public final void onPageScrolled(int arg0, float arg1, int arg2) {}

	public final void onPageSelected(int arg0) {
		// Any page other than 0 selects the right tab, since the pager has two pages.
		if(arg0 == 0) {
			leftTab.setSelected(true);
			rightTab.setSelected(false);
		} else {
			leftTab.setSelected(false);
			rightTab.setSelected(true);
		}
	}
	
	public final void onPageScrollStateChanged(int arg0) {}
	
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(ResourceLayouts.gc_frag_manager, container, false);
	}

}
