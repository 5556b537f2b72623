/*
 * Account center screen. Each row group in the layout holds a top label, a bottom value text and a
 * right button; initView binds those parts, sets the static labels and decides which buttons show.
 * showUuidEmptyError then fills the values from AccountManager and enables or disables the buttons
 * from the protection and info-lock flags. It runs at the end of initView and again on every
 * refreshHost. Taps on the protection button open ProtectionFragment, and taps on the name, sex or
 * job buttons go to the edit page through FragmentNavigator.
 */
package co.jaldera.gamecenter.view.account.center;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.StringResources;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.utils.FragmentNavigator;
import co.jaldera.gamecenter.utils.account.AccountManager;
import co.jaldera.gamecenter.view.account.protection.ProtectionFragment;
import co.jaldera.gamecenter.view.common.BaseFragment;

public final class AccountCenterFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Value and button views cached by initView. showUuidEmptyError and onClick use them, so both
	 * depend on initView having run.
	 */
	private TextView uuidText;
	private TextView protectionText;
	private TextView typeText;
	private TextView nameText;
	private TextView jobText;
	private TextView sexText;
	private Button nameButton;
	private Button jobButton;
	private Button sexButton;
	private Button protectionButton;

	@Override
	protected final TaskQueue getPresenter() { return null; }

	@Override
	public final void refreshHost() {
		super.refreshHost();
		// Re-reads AccountManager so the rows match its current state whenever the host is
		// refreshed.
		showUuidEmptyError();
	}

	@Override
	protected final void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);

		// Each row is found by its group id and then by its inner txt_bottom, because all rows
		// reuse the same child ids. Looking up txt_bottom from the root would find only the first
		// match.
		uuidText = (TextView) view.findViewById(ResourceIds.group_id).findViewById(ResourceIds.txt_bottom);
		protectionText = (TextView) view.findViewById(ResourceIds.group_protection).findViewById(ResourceIds.txt_bottom);
		typeText = (TextView) view.findViewById(ResourceIds.group_type).findViewById(ResourceIds.txt_bottom);
		nameText = (TextView) view.findViewById(ResourceIds.group_name).findViewById(ResourceIds.txt_bottom);
		sexText = (TextView) view.findViewById(ResourceIds.group_sex).findViewById(ResourceIds.txt_bottom);
		jobText = (TextView) view.findViewById(ResourceIds.group_job).findViewById(ResourceIds.txt_bottom);

		// Every editable row's right button shares this fragment as listener; onClick tells them
		// apart by reference.
		nameButton = (Button) view.findViewById(ResourceIds.group_name).findViewById(ResourceIds.btn_right);
		nameButton.setOnClickListener(this);

		sexButton = (Button) view.findViewById(ResourceIds.group_sex).findViewById(ResourceIds.btn_right);
		sexButton.setOnClickListener(this);

		jobButton = (Button) view.findViewById(ResourceIds.group_job).findViewById(ResourceIds.btn_right);
		jobButton.setOnClickListener(this);

		protectionButton = (Button) view.findViewById(ResourceIds.group_protection).findViewById(ResourceIds.btn_right);
		protectionButton.setOnClickListener(this);

		// 初始化静态label
		View idContainer =  view.findViewById(ResourceIds.group_id);
		TextView idLabel = (TextView) idContainer.findViewById(ResourceIds.txt_top);
		Button idButton = (Button) idContainer.findViewById(ResourceIds.btn_right);

		idLabel.setText(StringResources.frag_account_center_txt_id);
		// The id and type rows only display values, so their buttons are hidden with GONE, which
		// also frees their space.
		idButton.setVisibility(View.GONE);

		View  protectionContainer = view.findViewById(ResourceIds.group_protection);
		TextView protectionLabel = (TextView) protectionContainer.findViewById(ResourceIds.txt_top);
		Button protectionButton = (Button) protectionContainer.findViewById(ResourceIds.btn_right);

		protectionLabel.setText(StringResources.frag_account_center_txt_protection);
		// Protection, name, sex and job keep a visible button; whether it can be tapped is set
		// later in showUuidEmptyError.
		protectionButton.setVisibility(View.VISIBLE);

		View typeContainer =  view.findViewById(ResourceIds.group_type);
		TextView typeLabel = (TextView) typeContainer.findViewById(ResourceIds.txt_top);
		Button typeButton = (Button) typeContainer.findViewById(ResourceIds.btn_right);

		typeLabel.setText(StringResources.frag_account_center_txt_type);
		typeButton.setVisibility(View.GONE);

		View  nameContainer = view.findViewById(ResourceIds.group_name);
		TextView nameLabel = (TextView) nameContainer.findViewById(ResourceIds.txt_top);
		Button nameButton = (Button) nameContainer.findViewById(ResourceIds.btn_right);

		nameLabel.setText(StringResources.frag_account_center_txt_name);
		nameButton.setVisibility(View.VISIBLE);

		View sexContainer = view.findViewById(ResourceIds.group_sex);
		TextView sexLabel = (TextView) sexContainer.findViewById(ResourceIds.txt_top);
		Button sexButton = (Button) sexContainer.findViewById(ResourceIds.btn_right);

		sexLabel.setText(StringResources.frag_account_center_txt_sex);
		sexButton.setVisibility(View.VISIBLE);

		View jobContainer = view.findViewById(ResourceIds.group_job);
		TextView jobLabel = (TextView) jobContainer.findViewById(ResourceIds.txt_top);
		Button jobButton = (Button) jobContainer.findViewById(ResourceIds.btn_right);

		jobLabel.setText(StringResources.frag_account_center_txt_job);
		jobButton.setVisibility(View.VISIBLE);

		// 显示个人信息
		showUuidEmptyError();
	}

	@Override
	protected final PageType getPageType() {
		return PageType.Center;
	}

	private void showUuidEmptyError() {
		// getView is null before the view is created or after it is destroyed. Skipping in that
		// case avoids touching fields that initView has not bound yet.
		if (getView() != null) {
			AccountManager am = AccountManager.getInstance();
			uuidText.setText(am.getUuid());
			// Once protection is set, the button is disabled and relabelled, so it cannot open
			// ProtectionFragment again.
			if (am.isProtectionSet()) {
				protectionText.setText(StringResources.frag_account_center_txt_protection_state_set);
				protectionButton.setText(StringResources.frag_account_center_btn_state_unmodifiable);
				protectionButton.setEnabled(false);
			} else {
				protectionText.setText(StringResources.frag_account_center_txt_protection_state_unset);
				protectionButton.setText(StringResources.frag_account_center_btn_protection);
				protectionButton.setEnabled(true);
			}
			// One lock flag governs all three editable rows together; in this code they are never
			// enabled separately.
			if (am.isInfoLocked()) {
				nameButton.setText(StringResources.frag_account_center_btn_state_unmodifiable);
				nameButton.setEnabled(false);
				sexButton.setText(StringResources.frag_account_center_btn_state_unmodifiable);
				sexButton.setEnabled(false);
				jobButton.setText(StringResources.frag_account_center_btn_state_unmodifiable);
				jobButton.setEnabled(false);
			} else {
				nameButton.setText(StringResources.frag_account_center_btn_state_modifiable);
				nameButton.setEnabled(true);
				sexButton.setText(StringResources.frag_account_center_btn_state_modifiable);
				sexButton.setEnabled(true);
				jobButton.setText(StringResources.frag_account_center_btn_state_modifiable);
				jobButton.setEnabled(true);
			}
			// 用户类型
			typeText.setText(am.getAccountType());
			// 昵称
			nameText.setText(am.getName());
			// 职业
			jobText.setText(am.getJob());
			// 性别
			sexText.setText(am.getSex().toString());
		}
	}

	@Override
	public final void onClick(View v) {
		// The field protectionButton is the one registered in initView, so this reference
		// comparison matches the protection row's button.
		if (v == protectionButton) {
			onChanged(new ProtectionFragment(), true);
		}else if(v == nameButton || v == sexButton || v == jobButton){
			// All three editable rows open the same edit page.
			FragmentNavigator.navigateToEdit(this,true,false);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(ResourceLayouts.gc_frag_account_center, container, false);
	}
}
