/*
 * Runs the app backup and shows its progress. onCreate reduces the layout to the total bar,
 * creates a BackupContext with this activity as its StatusCallback, and starts a thread running
 * BackupStarter with the package names from the "data" extra that ActBackupApkOption sends.
 * Callbacks format their strings and hand view updates to runOnUiThread tasks. The back and search
 * keys are swallowed, so the done button is the only way out.
 */
package pj.ishuaji.tools.backupandrestore;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;

/** 备份应用 */
public final class ActBackupApk extends BaseActivity implements OnClickListener, StatusCallback {
	/** 备份上下文 */
	private BackupContext backupWorker;
	/** 取消按钮 */
	private View cancelButton;
	@Override
	public final void onClick(View v) {
		if (v == cancelButton) {
			finish();
			overridePendingTransition(0, 0);
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LayoutInflater inflater = getLayoutInflater();
		View contentView = inflater.inflate(R.layout.act_backup_apk, null);
		((TextView) contentView.findViewById(R.id.head_label)).setText(R.string.backupapk_label);

		// Only total_bar stays visible; the meter, status label, bar list and phase title are
		// hidden before the content is set.
		contentView.findViewById(R.id.meter).setVisibility(View.GONE);
		contentView.findViewById(R.id.status_label).setVisibility(View.GONE);
		contentView.findViewById(R.id.bar_list).setVisibility(View.GONE);
		contentView.findViewById(R.id.total_bar).setVisibility(View.VISIBLE);
		contentView.findViewById(R.id.phase_title).setVisibility(View.GONE);
		setContentView(contentView);

		backupWorker = new BackupContext(this,  this);

		cancelButton = findViewById(R.id.done_btn);
		cancelButton.setOnClickListener(this);

		BackupContext backupWorker = this.backupWorker;
		// The names array is passed to the worker exactly as received from the starting intent.
		String[] apkNames = getIntent().getStringArrayExtra("data");
		Thread thread = new Thread(new BackupStarter(backupWorker, apkNames));
		thread.start();
	}

	@Override
	public final void onError(final ErrorReason reason, final Object... args) {
		// Callbacks can arrive on the worker thread, so all view work is posted with
		// runOnUiThread.
		runOnUiThread(new ApkErrorMessageTask(this, reason, args));
	}

	@Override
	public final void onItem(final String t1, final int t2) {
		final String itemString = getString(R.string.backupapk_desc_a12, String.valueOf(0), String.valueOf(t2));
		final String title = getString(R.string.backupapk_title_s22, t1);
		runOnUiThread(new ApkBackupProgressTask(this, title, itemString, t2));
	}

	@Override
	public final void onPhase(final int t1, final int t2, final String t3) {
		// Both numbers are formatted as strings into the same template; for example onPhase(3, 10,
		// name) fills it with "3" and "10", and t1 and the name go to the task.
		final String item = getString(R.string.backupapk_desc_a12, String.valueOf(t1), String.valueOf(t2));
		runOnUiThread(new ShowBackupProgress(this, item, t1, t3));
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for back and search consumes them, so the backup cannot be left while it
		// runs except through the done button.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK :
			return true;
		case KeyEvent.KEYCODE_SEARCH :
			return true;
		default :
			return super.onKeyDown(keyCode, event);	
		}
	}

	@Override
	public final void onProgress(final int t1) {
		// The single value is formatted into the progress template and shown by
		// ShowBackupStatusRunnable on the UI thread.
		final String title = getString(R.string.backupapk_progress_p20, String.valueOf(t1));
		runOnUiThread(new ShowBackupStatusRunnable(this, title));
	}
}
