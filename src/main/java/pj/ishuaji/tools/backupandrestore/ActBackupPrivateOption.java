/*
 * Confirms a private data backup before it starts. onCreate shows the call log, contact and SMS
 * counts, the storage path and the total, used and free sizes. The start button sends its screen
 * code, initializes FrameworkConfig and stops with a notification if storage is not ready. It then
 * checks root, showing RootInfoDialog on failure, and otherwise opens ActBackupPrivate. onRestart
 * re-reads only the storage lines; back, close and the back key finish without animation.
 */
package pj.ishuaji.tools.backupandrestore;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.NotificationFactory;
import framework.data.StorageInfo;
import framework.data.StorageOperator;
import framework.data.calllog.CallLogProvider;
import framework.contact.model.AndroidContactSource;
import framework.sms.SmsProvider;
import framework.shell.RootShell;
import framework.view.dialog.BaseActivity;
import framework.view.root.RootInfoDialog;
import pj.ishuaji.R;
import pj.ishuaji.request.CachedScreenRequest;

public final class ActBackupPrivateOption extends BaseActivity implements OnClickListener {
	/**
	 * The buttons are compared by reference in onClick against these fields set in onCreate.
	 */
	private View closeButton;
	private View backButton;
	private View startBackupButton;
	/**
	 * finish is followed by a zero transition so the screen closes without animation.
	 */
	private void closeActivity() {
		finish();
		overridePendingTransition(0, 0);
	}
	@Override
	public final void onClick(final View v) {
		if (v == backButton) {
			closeActivity();
		} else if (v == startBackupButton) {
			// The code is sent before any checks, so it goes out even when the storage or root
			// check then stops the backup.
			new CachedScreenRequest(this, 38).fetchAsync(ResultListener.NO_OP);
			// init runs on every tap before isReady, so the check does not rely on earlier
			// initialization elsewhere.
			FrameworkConfig.init(this);
			if (!FrameworkConfig.isReady()) {
				// Returning here keeps this screen open and shows only the notification.
				NotificationFactory.getInstance(this).show(R.string.errormsg_nosdcard_n1);
				return;
			}
			// getInstance is called with its result discarded before the static isRooted check.
			RootShell.getInstance(this);
			if (!RootShell.isRooted()) {
				RootInfoDialog dialog = new RootInfoDialog(this);
				dialog.show();
				return;
			}
			Intent i = new Intent();
			i.setClass(this, ActBackupPrivate.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(i);
			this.overridePendingTransition(0, 0);
		} else if (v == closeButton) {
			closeActivity();
		}
	}

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = getLayoutInflater();
		View contentView = inflater.inflate(R.layout.act_backup_private_option, null);
		contentView.findViewById(R.id.back_button).setVisibility(View.VISIBLE);

		String title = getString(R.string.backup_private_title_s9);
		((TextView) contentView.findViewById(R.id.head_label)).setText(title);

		((TextView) contentView.findViewById(R.id.call_log_count)).setText(String.valueOf(CallLogProvider.getInstance().getCount(this)));
		((TextView) contentView.findViewById(R.id.contant_count)).setText(String.valueOf(AndroidContactSource.getInstance().countContacts(this)));
		((TextView) contentView.findViewById(R.id.message_count)).setText(String.valueOf(SmsProvider.getInstance().getCount(this)));
		// Read once and reused for both the path line and the size line.
		final StorageInfo storageInfo = StorageOperator.getInstance().getStorageInfo();
		
		((TextView) contentView.findViewById(R.id.backup_path)).setText(getString(R.string.backup_private_desc_s11, storageInfo.path));
		((TextView) contentView.findViewById(R.id.free_memory)).setText(getString(R.string.backup_private_desc_free, String.valueOf(storageInfo.totalSize), String.valueOf(storageInfo.usedSize), String.valueOf(storageInfo.freeSize)));
		// The content is set before the buttons are looked up by id, since findViewById searches
		// the content view.
		setContentView(contentView);

		backButton = findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		closeButton = findViewById(R.id.close_button);
		closeButton.setOnClickListener(this);
		startBackupButton = findViewById(R.id.start_backup_private);
		startBackupButton.setOnClickListener(this);
	}
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// The back key is consumed and closes the screen like the back button.
		case KeyEvent.KEYCODE_BACK :
			closeActivity();
			return true;
		default :
			return super.onKeyDown(keyCode, event);	
		}
	}

	@Override
	protected final void onRestart() {
		super.onRestart();

		// Only the storage path and sizes are re-read on return; the three counts keep their
		// onCreate values.
		final StorageInfo storageInfo = StorageOperator.getInstance().getStorageInfo();
		((TextView) findViewById(R.id.backup_path)).setText(getString(R.string.backup_private_desc_s11, storageInfo.path));
		((TextView) findViewById(R.id.free_memory)).setText(getString(R.string.backup_private_desc_free, String.valueOf(storageInfo.totalSize), String.valueOf(storageInfo.usedSize), String.valueOf(storageInfo.freeSize)));
	}
}
