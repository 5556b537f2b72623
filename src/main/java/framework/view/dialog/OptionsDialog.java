/*
 * Non-cancelable confirm/cancel dialog tied to an activity. Confirming starts a cache reset on the
 * SoftApplication, marks it busy, clears the "down" performed flag in shared settings, then closes
 * the dialog and finishes the activity. Cancelling finishes the activity and closes the dialog,
 * and the back key only closes the dialog.
 */
package framework.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.SharedPrefsSettings;

public final class OptionsDialog extends Dialog
		implements View.OnClickListener {

	private final Button cancelButton;
	private final Button confirmButton;
	private final Activity activity;
	
	public OptionsDialog(Activity activity) {
		super(activity, R.style.dialog);
		
		setCancelable(false);
		setContentView(R.layout.dialog_options);

		this.activity = activity;
		confirmButton = (Button) findViewById(R.id.action_capture);
		confirmButton.setOnClickListener(this);
		cancelButton = (Button) findViewById(R.id.action_cancel);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public final void onClick(View view) {
		// The application object is cast to SoftApplication, so the activity must belong to an
		// application of that class.
		if (view == confirmButton) {
			((SoftApplication) activity.getApplication()).startCacheReset();
			((SoftApplication) activity.getApplication()).setBusy(true);
			SharedPrefsSettings.getInstance(activity)
							.setFunctionPerformed("down", false);
			dismiss();
			activity.finish();
		} else if (view == cancelButton) {
			activity.finish();
			dismiss();
		}
	}
	
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes only the dialog and leaves the activity running, unlike the cancel button,
		// which also finishes it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dismiss();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
