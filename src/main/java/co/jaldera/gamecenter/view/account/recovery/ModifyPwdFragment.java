/*
 * Password reset screen. newInstance stores the account id and session id in the arguments;
 * initView shows the id in a formatted label and creates the presenter. A tap on confirm submits
 * the id, the typed password and the ssid to ModifyPwdPresenter. Replies arrive through the
 * ModifyPwdView methods, each of which posts a Runnable. The success runnable opens
 * ModifyPwdSuccessFragment, and the others show a toast or switch between the loading view and the
 * form.
 */
package co.jaldera.gamecenter.view.account.recovery;

import android.os.Bundle;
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

public final class ModifyPwdFragment extends BaseFragment implements View.OnClickListener, ModifyPwdView {

	private TextView pwdText;
	private View confirmButton;
	private ModifyPwdPresenter presenter;
	View loadingView;
	View loadedGroup;

	public static ModifyPwdFragment newInstance(String name, String ssid) {
		ModifyPwdFragment fragment = new ModifyPwdFragment();

		Bundle args = new Bundle();
		// These keys must match the reads in getUuid and onClick; a mismatched key would make
		// those reads return null.
		args.putString("_uuid", name);
		args.putString("_ssid", ssid);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected final TaskQueue getPresenter() {
		return presenter;
	}

	@Override
	protected final void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		loadedGroup = view.findViewById(ResourceIds.group_loaded);
		loadingView = view.findViewById(ResourceIds.widget_loading);
		pwdText = (TextView) loadedGroup.findViewById(ResourceIds.txt_pwd);

		confirmButton = loadedGroup.findViewById(ResourceIds.btn_confirm);
		confirmButton.setOnClickListener(this);

		//填充ID标签
		((TextView) loadedGroup.findViewById(ResourceIds.txt_uuid))
				.setText(getString(StringResources.frag_modify_pwd_txt_uuid_format,this.getUuid()));

		// Created after the views are bound. The confirm listener is also set only in initView, so
		// onClick always finds a presenter.
		presenter = new ModifyPwdPresenter(this);
	}

	@Override
	public final void showError(String msg) {
		post(new ShowModifyMessageRunnable(this, msg));
	}

	@Override
	protected final PageType getPageType() {
		return PageType.ModifyPwd;
	}

	@Override
	public final void showUuidEmptyError() {
		post(new ShowPwdEmptyRunnable(this));
	}

	public final String getUuid() {
		// Throws if the fragment was built without arguments, so instances should come from
		// newInstance.
		return getArguments().getString("_uuid");
	}

	@Override
	public final void showUnknownError() {
		post(new ShowModifyErrorRunnable(this));
	}

	@Override
	public final void showLoading() {
		post(new ShowModifyLoadingRunnable(this));
	}

	@Override
	public final void showSuccess() {
		post(new ModifyPwdRunnable(this));
	}

	public final String getPassword() {
		// Read at submit time and again by ModifyPwdRunnable, so the success page gets whatever is
		// in the field when the reply is handled.
		return pwdText.getText().toString();
	}


	@Override
	public final void onClick(View v) {
		if (v == confirmButton) {
			String uuid = this.getUuid();
			String password = this.getPassword();
			String ssid = getArguments().getString("_ssid");
			presenter.submit(uuid, password, ssid);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(ResourceLayouts.gc_frag_modify_pwd, container, false);
	}

}
