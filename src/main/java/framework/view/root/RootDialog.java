/*
 * Confirmation dialog for one RebootMode, with a separate layout per mode. Confirming closes it,
 * shows the RootTaskRunner's shared LoadingDialog and starts a background task. RecoveryRebootTask
 * and BootloaderRebootTask get new threads; NORMAL, DELETE and RESTORE go through runRootTask. The
 * task calls onComplete on its own thread, which posts CompletionRunnable to the UI thread.
 * Cancelling closes the dialog and, for DELETE and RESTORE, finishes the activity without
 * animation.
 */
package framework.view.root;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import framework.flash.RebootMode;
import framework.view.dialog.DialogListener;
import framework.view.dialog.LoadingDialog;
import pj.ishuaji.R;

public final class RootDialog extends Dialog
		implements View.OnClickListener, CompletionListener {

	private View cancelView;
	private View confirmView;

	final Activity activity;
	private final RebootMode rebootMode;
	RootTaskRunner taskRunner; // package accessible
	/**
	 * Starts as NO_OP so onConfirm and onCancel can be called without a null check.
	 */
	private DialogListener listener = DialogListener.NO_OP;

	public RootDialog(Activity activity, RebootMode mode) {
		super(activity, R.style.dialog);

		rebootMode = mode;
		this.activity = activity;
		// Every mode's layout must contain action_confirm and action_root_cancel, because the
		// lookups below use them without a null check.
		switch (mode) {
			case NORMAL:
				setContentView(R.layout.dialog_root_normal);
				break;
			case RECOVERY:
				setContentView(R.layout.dialog_root_recovery);
				break;
			case BOOTLOADER:
				setContentView(R.layout.dialog_root_bootloader);
				break;
			case DELETE:
				setContentView(R.layout.dialog_root_delete);
				break;
			case RESTORE:
				setContentView(R.layout.dialog_root_restore);
				break;
		}
		confirmView = findViewById(R.id.action_confirm);
		confirmView.setOnClickListener(this);
		cancelView = findViewById(R.id.action_root_cancel);
		cancelView.setOnClickListener(this);
		taskRunner = new RootTaskRunner(activity);
	}

	@Override
	public final void onComplete() {
		// Called from the worker thread, so the dialog and toast work is posted to the UI thread.
		activity.runOnUiThread(new CompletionRunnable(this));
	}

	@Override
	public final void onClick(View view) {
		if (view == confirmView) {
			dismiss(); // dismiss dialog
			// show the loading dialog while the task runs
			RootTaskRunner runner = taskRunner;
			String message = activity.getString(R.string.dialog_get_root);
			// The loading dialog is created once per runner and reused on later confirms.
			// CompletionRunnable therefore dismisses the same instance that was shown.
			if (runner.loadingDialog == null)
				runner.loadingDialog = new LoadingDialog(runner.context);
			LoadingDialog dialog = runner.loadingDialog;
			if (message != null) {
				dialog.messageView.setText(message);
			}
			// Skips show when the dialog is already visible from an earlier confirm.
			if (!runner.loadingDialog.isShowing()) {
				runner.loadingDialog.show();
			}
            switch (rebootMode) { // start the task for the selected mode
	            case NORMAL:
	                taskRunner.runRootTask(this); // run task
		            break;
	            case RECOVERY:
		            new Thread(new RecoveryRebootTask(taskRunner, this)).start(); // recovery task
		            break;
	            case DELETE:
		            taskRunner.runRootTask(this);
		            break;
                case BOOTLOADER:
                    new Thread(new BootloaderRebootTask(taskRunner, this)).start(); // run bootloader reboot
                    break;
	            case RESTORE:
		            taskRunner.runRootTask(this);
		            break;
            }
			listener.onConfirm();
		} else if (view == cancelView) {
			switch (rebootMode) {
				case DELETE:
					activity.finish(); // exit the activity
					activity.overridePendingTransition(0, 0);
					break;
				case RESTORE:
					activity.finish();
					activity.overridePendingTransition(0, 0);
					break;
			}
			dismiss();
			listener.onCancel();
		}
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Search is consumed with no action. Back closes only this dialog; it does not finish the
		// activity, as cancel does for DELETE and RESTORE.
		if (keyCode != KeyEvent.KEYCODE_SEARCH) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				dismiss();
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}
		return true;
	}
}
