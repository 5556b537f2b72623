/*
 * Screen shown after registration. It inflates its layout, fills the account id and password
 * fields from AccountManager when an account exists, and closes itself through goBack when the
 * confirm button is tapped. It runs no background work, so getPresenter returns null.
 */
package co.jaldera.gamecenter.view.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.utils.account.AccountManager;
import co.jaldera.gamecenter.view.common.BaseFragment;

public final class RegisterSuccessFragment extends BaseFragment implements View.OnClickListener {

	private View confirmButton;

	@Override
	protected final TaskQueue getPresenter() { return null; }

	@Override
	protected final void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		confirmButton = view.findViewById(ResourceIds.btn_confirm);
		confirmButton.setOnClickListener(this);

		// 显示分配的账号
		AccountManager am = AccountManager.getInstance();
		// If no account is stored, the two text fields keep whatever the layout gives them.
		if(am.hasAccount()){
			TextView uuid = (TextView) view.findViewById(ResourceIds.txt_uuid);
			uuid.setText(am.getUuid());
			TextView pwd = (TextView) view.findViewById(ResourceIds.txt_pwd);
			pwd.setText(am.getPassword());
		}
	}

	@Override
	protected final PageType getPageType() {
		return PageType.Registery;
	}

	@Override
	public final void onClick(View v) {
		// Only the confirm button is given this listener here, but the reference check keeps any
		// other view from triggering goBack.
		if (v == confirmButton) {
			goBack();
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(ResourceLayouts.gc_frag_regist_success, container, false);
	}

}
