/*
 * Collects an account and a password and sends them as a feedback request. A submit checks, in
 * order, that the account is non-empty, the password is non-empty and the network is connected,
 * and shows a toast for the first check that fails. When all pass, the submit button is disabled
 * and relabelled, and the request is posted asynchronously. AdviceSubmitCallback then reports the
 * outcome back on the UI thread, and on success the fields are cleared and the screen closes.
 */
package pj.ishuaji.tools.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;
import pj.ishuaji.request.FeedbackRequest;
import pj.ishuaji.util.Utils;

public class ActAdvice extends BaseActivity implements View.OnClickListener {
	private Button cancelButton;
	Handler handler = new AdviceHandler(this);
	EditText accountInput = null;
	EditText passwordInput = null;
	private Button submitButton;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			// The inputs are looked up on each submit and kept in fields, because
			// AdviceDoneRunnable clears them through these references after a successful send.
			accountInput = (EditText) this.findViewById(R.id.account);
			passwordInput = (EditText) this.findViewById(R.id.password);
			String account = accountInput.getText().toString();
			String password = passwordInput.getText().toString();
			if (account.equals("")) {
				Utils.showToast(this, this.getString(R.string.advice_account_empty));
			} else if (password.equals("")) {
				Utils.showToast(this, this.getString(R.string.advice_password_empty));
			} else if (!FrameworkConfig.getInstance(this).isNetworkConnected()) {
				Utils.showToast(this, this.getString(R.string.advice_network_error));
			} else {
				// With clicks disabled, the button cannot start a second request while this one is
				// pending.
				submitButton.setClickable(false);
				submitButton.setText(R.string.submitting);
				FeedbackRequest request = new FeedbackRequest(this, account, password);
				request.postAsync(new AdviceSubmitCallback(this));
			}
			break;
		case R.id.cancel:
			finishActivity();
			break;
		}
	}
	/**
	 * Closes without an exit animation. It is also used by the cancel button, the back key and the
	 * success runnable.
	 */
	final void finishActivity() {
		finish();
		overridePendingTransition(0, 0);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advice_dialog);
		this.submitButton = (Button) this.findViewById(R.id.submit);
		this.submitButton.setOnClickListener(this);
		this.cancelButton = (Button) this.findViewById(R.id.cancel);
		this.cancelButton.setOnClickListener(this);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen, but the key event is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishActivity();
		}
		return super.onKeyDown(keyCode, event);
	}
}
