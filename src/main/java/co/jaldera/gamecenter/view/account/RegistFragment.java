/*
 * Runs the registration screen. It loads a captcha at start, checks the password, captcha and
 * agreement locally, then passes the password and captcha to RegisterPresenter. Failures found
 * locally are toasted through posted runnables, while server errors and unknown errors also
 * refresh the captcha. loadingView, loadedView, captchaImage and captchaPresenter are
 * package-visible so those runnables can reach them.
 */
package co.jaldera.gamecenter.view.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.common.BaseFragment;

public final class RegistFragment extends BaseFragment implements View.OnClickListener, RegistView {

    @Override
    protected final TaskQueue getPresenter() {
        return captchaPresenter;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceLayouts.gc_frag_regist, container, false);
    }

    /**
     * Package-visible so that ShowErrorRunnable and ShowUnknownErrorRunnable can reload the
     * captcha into it.
     */
    ImageView captchaImage;
    private View refreshCaptchaView;// 刷新验证码
    private View registButton;// 注册按钮
    private View mentView;// 注册协议
    private TextView pwdText;// 密码
    private TextView captchaText;// 验证码提示文本
    private CheckBox agreementCheckBox;
    RegisterPresenter captchaPresenter;

    View loadingView;
    View loadedView;

    @Override
    protected final void initView(View parentView, Bundle savedInstanceState) {
        super.initView(parentView, savedInstanceState);

        loadingView = parentView.findViewById(ResourceIds.widget_loading);// 显示 loading 的控件。
        loadedView = parentView.findViewById(ResourceIds.group_loaded);// 显示已加载数据的控件。

        captchaImage = (ImageView) parentView.findViewById(ResourceIds.img_captcha);
        mentView = parentView.findViewById(ResourceIds.txt_ment);
        mentView.setOnClickListener(this);
        refreshCaptchaView = parentView.findViewById(ResourceIds.btn_change);
        refreshCaptchaView.setOnClickListener(this);
        registButton = parentView.findViewById(ResourceIds.btn_regist);
        registButton.setOnClickListener(this);
        captchaText = (TextView) parentView.findViewById(ResourceIds.txt_captcha);
        captchaText.setOnClickListener(this);
        pwdText = (TextView) parentView.findViewById(ResourceIds.txt_pwd);
        pwdText.setOnClickListener(this);

        agreementCheckBox = (CheckBox) parentView.findViewById(ResourceIds.ckb_agreement);

        // 延迟一个输入状态，方便输入。
        showSoftInputDelayed(pwdText);
        
        // The presenter must exist before any click, since both refresh and register call it. The
        // first captcha is requested right away into captchaImage.
        captchaPresenter = new RegisterPresenter(this);
        captchaPresenter.loadCaptcha(captchaImage);
    }

    @Override
    public final void onError(String errMessage) {
        post(new ShowErrorRunnable(RegistFragment.this, errMessage));
    }

    @Override
    protected final PageType getPageType() {
        return PageType.Registery;
    }

    @Override
    public final void onRetry() {
     // 先切换到UI线程
        post(new ShowUnknownErrorRunnable(RegistFragment.this));
    }

    @Override
    public final void onDismiss() {
        post(new ShowRegistLoadingRunnable(RegistFragment.this));
    }

    @Override
    public final void showEmpty() {
        post(new HideRegistLoadingRunnable(RegistFragment.this));
    }

    @Override
    public final void onClick(View v) {
        if (v == refreshCaptchaView) {
            // Fetches a new captcha image into the same view.
            captchaPresenter.loadCaptcha(captchaImage);
        } else if (v == registButton) {
            String pwd = pwdText.getText().toString();
            String captcha = captchaText.getText().toString();
            // Checks run in the order password, captcha, agreement, and only the first failure is
            // toasted. For example, if both fields are blank, only the password message appears.
            if (TextUtils.isEmpty(pwd)) {
                post(new ErrorPwdEmptyRunnable(RegistFragment.this));
                return;
            }
            if (TextUtils.isEmpty(captcha)) {
                post(new ErrorCaptchaEmptyRunnable(RegistFragment.this));
                return;
            }
            if (!agreementCheckBox.isChecked()) {
                // 没有勾选同意协议的话，弹出提示框
                post(new ErrorNotAgreeRunnable(RegistFragment.this));
                return;
            }
            
            
            
            // Reached only when every check passes; no account name is collected on this page.
            captchaPresenter.register(pwd, captcha);
        } else if (v == mentView) {
            // 打开注册协议
            post(new OpenAgreementRunnable(RegistFragment.this));
        }
    }

}
