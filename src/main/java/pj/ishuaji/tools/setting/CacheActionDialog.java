/*
 * Non-cancelable two-button dialog for the cache cleanup flow, where the OK action depends on
 * mode. In mode 0 it is the size report, and OK posts 902 so the handler opens the clear
 * confirmation. In any other mode it is that confirmation: OK dismisses the dialog, shows loading
 * and starts a mode 2 CacheScanThread. That thread deletes the temp files and replies 903. Cancel
 * only dismisses in both modes.
 */
package pj.ishuaji.tools.setting;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

import java.io.File;

public final class CacheActionDialog extends Dialog implements View.OnClickListener {
	private int mode;
	private Button cancelButton;
	private Button confirmButton;
	private Activity activity;
	private Handler handler;
	private TextView messageView;
	private ProgressDialog progress;
	
	public CacheActionDialog(Activity activity, String message, int mode, Handler handler, ProgressDialog progress) {
		super(activity, R.style.customdialog);
		setContentView(R.layout.setting_dialog);
		// The back key cannot close it, so only the two buttons end the dialog.
		setCancelable(false);
		this.activity = activity;
		this.mode = mode;
		this.handler = handler;
		this.confirmButton = ((Button) findViewById(R.id.settings_dialog_ok_button));
		confirmButton.setOnClickListener(this);
		this.cancelButton = ((Button) findViewById(R.id.settings_dialog_cancel_button));
		cancelButton.setOnClickListener(this);
		this.progress = progress;
		this.messageView = ((TextView) findViewById(R.id.settings_dialog_message));
		messageView.setText(message);
	}

	@Override
	public final void onClick(View v) {
		if (v == confirmButton) {
			if (mode == 0) {
				// The dialog is dismissed after posting, so the next dialog opened for 902 is a
				// separate instance.
				handler.sendEmptyMessage(902);
				dismiss();
			} else {
				dismiss();
				progress = Utils.showLoading(progress, activity);
				// Scans the same fixed folder the size report measured, so the files it deletes
				// are the ones that were counted.
				CacheScanThread thread = new CacheScanThread(handler, 2, new File("/sdcard/ishuaji/tmp/"));
				thread.start();
			}
		} else if (v == cancelButton) {
			dismiss();
		}
	}
}
