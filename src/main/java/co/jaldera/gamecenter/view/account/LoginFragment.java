/*
 * Runs the login screen. It reads the account and password fields, hands them to a LoginPresenter,
 * and shows each outcome through small runnables posted from its callbacks. The remember box
 * starts from ConfigPrefs and is written back on the back key, with the saved account cleared when
 * the box is unticked. Stored credentials prefill the fields, but the password only when
 * remembering is on. loadingView, loadedView and uuidText stay package-visible so those runnables
 * can reach them.
 */
package co.jaldera.gamecenter.view.account;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.utils.FragmentNavigator;
import co.jaldera.gamecenter.utils.account.AccountManager;
import co.jaldera.gamecenter.utils.config.ConfigPrefs;
import co.jaldera.gamecenter.view.account.recovery.ForgetFragment;
import co.jaldera.gamecenter.view.common.BaseFragment;

public final class LoginFragment extends BaseFragment implements View.OnClickListener, LoginView{

    /**
     * Created at the end of initView and returned by getPresenter as this page's task queue.
     */
    private LoginPresenter presenter;

    @Override
    protected final TaskQueue getPresenter() {
        return presenter;
    }
    
    private View uuidDeleteButton;
    private View pwdDeleteButton;

    /**
     * 设置指定 view 的文字选中状态
     */
    private void selectTextLater(TextView view) {
        post(new SelectTextRunnable(this, view));
    }

    @Override
    public final void handleBackKey(int keyCode, KeyEvent event) {
        // Base handling runs first; the remember setting is then saved only for the back key.
        super.handleBackKey(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 当没有勾选记住密码的时候，清除保存的账户。
            if (!rememberCheckBox.isChecked()) {
                // The account is cleared before the flag is saved, so an unticked box leaves no
                // stored account.
                AccountManager.getInstance().clearAccount();
            }
            ConfigPrefs.getInstance().setRememberPassword(rememberCheckBox.isChecked());
        }
    }

    @Override
    protected final void initView(View parentView, Bundle savedInstanceState) {
        super.initView(parentView, savedInstanceState);
        loadingView = parentView.findViewById(ResourceIds.widget_loading);// 显示 loading 的控件。
        loadedView = parentView.findViewById(ResourceIds.group_loaded);// 显示已加载数据的控件。

        loginButton = (TextView) parentView.findViewById(ResourceIds.btn_login);
        loginButton.setOnClickListener(this);
        registButton = parentView.findViewById(ResourceIds.btn_regist);
        registButton.setOnClickListener(this);
        forgetButton = parentView.findViewById(ResourceIds.btn_forget);
        forgetButton.setOnClickListener(this);
        uuidText = (TextView) parentView.findViewById(ResourceIds.txt_uuid);
        pwdText = (TextView) parentView.findViewById(ResourceIds.txt_pwd);
        rememberCheckBox = (CheckBox) parentView.findViewById(ResourceIds.cb_pwd);
        uuidDeleteButton = parentView.findViewById(ResourceIds.account_delete);
        uuidDeleteButton.setOnClickListener(this);
        pwdDeleteButton = parentView.findViewById(ResourceIds.pwd_delete);
        pwdDeleteButton.setOnClickListener(this);

        showSoftInputDelayed(uuidText);

        // The checkbox mirrors the stored setting, which defaults to true.
        if (ConfigPrefs.getInstance().isRememberPassword()) {
            rememberCheckBox.setChecked(true);
        } else {
            rememberCheckBox.setChecked(false);
        }

        AccountManager accountManager = AccountManager.getInstance();
        // With a saved account, the name is filled in and a posted runnable moves the cursor to
        // its end.
        if (accountManager.hasAccount()) {
            String uuid = accountManager.getUuid();
            uuidText.setText(uuid);
            post(new MoveCursorRunnable(LoginFragment.this));
            // The password is prefilled only when remembering is on; both branches end by creating
            // a fresh presenter.
            if (ConfigPrefs.getInstance().isRememberPassword()) {
                String pwd = accountManager.getPassword();
                pwdText.setText(pwd);
                presenter = new LoginPresenter(this);
                return;
            }

        }
        presenter = new LoginPresenter(this);
    }

    /** loading 控件 */
    View loadingView;
    /** 已加载数据的控件 */
    View loadedView;

    /** 登录 */
    private TextView loginButton;
    /** 注册 */
    private View registButton;
    /** 忘记密码 */
    private View forgetButton;
    /** 是帐号 */
    TextView uuidText;
    /** 是密码 */
    private TextView pwdText;
    /** 记住密码 */
    private CheckBox rememberCheckBox;

    @Override
    public final void onError(String errMessage) {
        // 先切换到UI线程
        post(new ShowErrorMessageRunnable(LoginFragment.this, errMessage));
    }

    @Override
    protected final PageType getPageType() {
        return PageType.Login;
    }

    @Override
    public final void onUuidEmpty() {
     // 先切换到UI线程
        post(new UuidEmptyRunnable(LoginFragment.this));
    }

    /**
     * Shows the password-empty toast through PwdEmptyRunnable. LoginTask calls it when the
     * password field is blank.
     */
    @Override
    public final void showUuidEmptyError() {
     // 先切换到UI线程
        post(new PwdEmptyRunnable(LoginFragment.this));
    }

    @Override
    public final void onLoginSuccess() {
     // 先切换到UI线程
        post(new LoginSuccessRunnable(LoginFragment.this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceLayouts.gc_frag_login, container, false);
    }

    /**
     * Shows the unknown-error toast. LoginCallback uses it for a failed parse, a rejected reply
     * without a message, or an empty reply.
     */
    @Override
    public final void onRetry() {
     // 先切换到UI线程
        post(new UnknownErrorRunnable(LoginFragment.this));
    }

    /**
     * Shows the loading widget and hides the form. LoginTask calls it just before sending the
     * request.
     */
    @Override
    public final void onDismiss() {
     // 先切换到UI线程
        post(new ShowLoadingRunnable(LoginFragment.this));
    }

    /**
     * Hides the loading widget again. LoginCallback calls it at the end of every reply.
     */
    @Override
    public final void showEmpty() {
     // 先切换到UI线程
        post(new HideLoadingRunnable(LoginFragment.this));
    }

    @Override
    public final void onClick(View v) {
        if (v == loginButton) {
            // The fields are passed on unchecked; LoginTask rejects an empty account before it
            // checks for an empty password.
            String uuid = uuidText.getText().toString();
            String pwd = pwdText.getText().toString();
            // 显示 loading... 之类的东西。
            presenter.login(uuid, pwd);
        } else if (v == registButton) {
            FragmentNavigator.open(this, false);
        } else if (v == forgetButton) {
            onChanged(new ForgetFragment(), false);
        } else if (v == uuidDeleteButton) {
            // Each delete button acts on its own field: the account field here, the password field
            // below.
            selectTextLater(uuidText);
        } else if (v == pwdDeleteButton) {
            selectTextLater(pwdText);
        }
    }

}
