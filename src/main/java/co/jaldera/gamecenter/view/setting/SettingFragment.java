/*
 * Settings screen: initView loads ConfigPrefs into three toggles, hooks up the clean rows and the
 * optional widget row, then builds the SettingPresenter. Toggle clicks write straight to
 * ConfigPrefs; clean rows queue tasks on the presenter, whose results come back through onResult
 * and are shown by CleanResultRunnable.
 */
package co.jaldera.gamecenter.view.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.root.RootShell;
import co.jaldera.gamecenter.AppConfig;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.utils.WidgetUtils;
import co.jaldera.gamecenter.utils.config.ConfigPrefs;
import co.jaldera.gamecenter.view.common.BaseFragment;

/**
 * <li>设置界面 
 *
 */
public final class SettingFragment extends BaseFragment implements View.OnClickListener, SettingView{

	private ToggleButton defaultInstallToggle;
	private ToggleButton autoInstallToggle;
	private ToggleButton autoRemoveToggle;
	private ViewGroup cleanTmpRow;
	private ViewGroup cleanCashRow;
	private ViewGroup twoWidgetRow;
	
	/**
	 * Package-visible so CleanResultRunnable can call markFromShortcut on it.
	 */
	ConfigPrefs settings;
	SettingPresenter presenter;
	
	@Override
	protected final TaskQueue getPresenter() {
		return presenter;
	}
	
	@Override
	protected final void initView(View rootView, Bundle savedInstanceState) {
		super.initView(rootView, savedInstanceState);
		settings = ConfigPrefs.getInstance();
		
		defaultInstallToggle = (ToggleButton) rootView.findViewById(ResourceIds.set_defaultinstall);
		autoInstallToggle = (ToggleButton) rootView.findViewById(ResourceIds.set_autoinstall);
		autoRemoveToggle = (ToggleButton) rootView.findViewById(ResourceIds.set_autoremove);
		cleanTmpRow = (ViewGroup) rootView.findViewById(ResourceIds.set_cleantmp);
		cleanCashRow = (ViewGroup) rootView.findViewById(ResourceIds.set_cleancash);
		twoWidgetRow = (ViewGroup) rootView.findViewById(ResourceIds.set_twowidget);
		
		defaultInstallToggle.setOnClickListener(this);
		autoInstallToggle.setOnClickListener(this);
		autoRemoveToggle.setOnClickListener(this);
		cleanTmpRow.setOnClickListener(this);
		cleanCashRow.setOnClickListener(this);
		// When widgets are disabled the row is hidden and gets no listener, so the twoWidgetRow
		// branch in onClick cannot fire.
		if (AppConfig.widgetEnabled) {
			twoWidgetRow.setOnClickListener(this);
			twoWidgetRow.setVisibility(View.VISIBLE);
		} else {
			twoWidgetRow.setVisibility(View.GONE);
		}
		defaultInstallToggle.setChecked(settings.isSilentInstall());
		autoInstallToggle.setChecked(settings.isAutoInstall());
		autoRemoveToggle.setChecked(settings.isAutoRemove());
		// Created last, so getPresenter returns null until initView has run.
		presenter = new SettingPresenter(this);
	}

	@Override
	protected final PageType getPageType() {
		return PageType.Setting;
	}

	@Override 
	public final void onClick(View v) {
		if (v == defaultInstallToggle) {
			boolean currStatus = defaultInstallToggle.isChecked();
			// A ToggleButton has already flipped its checked state when onClick runs, so true
			// means the user just switched silent install on.
			if (currStatus) { 
				// pre: on
				boolean grantRoot = false;
				if (RootShell.hasSuFile()) {
					grantRoot = RootShell.requestRoot();
				}
				if (grantRoot) {
					settings.setSilentInstall(defaultInstallToggle.isChecked());
				} else {
					settings.setSilentInstall(false);
					showToast("手机未获得ROOT权限");
				}
				defaultInstallToggle.setChecked(grantRoot);
			} else {
				// Switching off needs no root check and stores false.
				settings.setSilentInstall(defaultInstallToggle.isChecked());
			}
		} else if (v == autoInstallToggle) {
			settings.setAutoInstall(autoInstallToggle.isChecked());
		} else if (v == autoRemoveToggle) {
			settings.setAutoRemove(autoRemoveToggle.isChecked());
		} else if (v == cleanTmpRow) {
			// The temp row reaches CleanCashTask and the cash row reaches CleanTmpTask, the one
			// that releases the ImageLoader.
			presenter.cleanTempFiles();
		} else if (v == cleanCashRow) {
			presenter.cleanCashFiles();
		}else if (v == twoWidgetRow) {
			WidgetUtils.createWidget(getActivity(), false, true, 0);
		}
	}

	@Override 
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(ResourceLayouts.gc_frag_setting, container, false);
	}

	@Override
	public final void onResult(boolean allSucc, Object content) {
		// The cast requires content to be a String; both tasks send the text of a string resource.
		String message = (String) content;
		post(new CleanResultRunnable(this, allSucc, message));
	}

}
