/*
 * Shows the progress of a private data backup. onCreate fills the call log, contacts and SMS
 * labels with 0 and the current count, keeps six count views in fields, and then starts
 * TimeFormatter in the background with this activity as its StatusListener. Each listener callback
 * hands its text to a task run through runOnUiThread. The back and search keys are swallowed, so
 * only the on-screen back button closes the screen.
 */
package pj.ishuaji.tools.backupandrestore;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import framework.data.calllog.CallLogProvider;
import framework.contact.model.AndroidContactSource;
import framework.sms.SmsProvider;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;

/** 私人数据备份程序 */
public final class ActBackupPrivate extends BaseActivity implements OnClickListener, StatusListener {
	/** 后退按钮 */
	private View backButton;
	private TimeFormatter presenter;
	@Override
	public final void onClick(View v) {
		if (v == backButton) {
			finish();
			overridePendingTransition(0, 0);
		}
	}
	/** 分别显示不同的内容数量 */
	TextView firstCountView;
	TextView secondCountView;
	TextView thirdCountView;
	TextView fourthCountView;
	TextView fifthCountView;
	TextView sixthCountView;
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = getLayoutInflater();
		View contentView = inflater.inflate(R.layout.act_backup_private_content, null);
		((TextView) contentView.findViewById(R.id.head_label)).setText(R.string.service_menu_backup_title);

		((TextView) contentView.findViewById(R.id.backup_content_calltime_count)).setText(getString(R.string.backuprestore_desc_p5, String.valueOf(0),
				String.valueOf(CallLogProvider.getInstance().getCount(this))));
		((TextView) contentView.findViewById(R.id.backup_content_contacts_count)).setText(getString(R.string.backuprestore_desc_p5, String.valueOf(0),
				String.valueOf(AndroidContactSource.getInstance().countContacts(this))));
		((TextView) contentView.findViewById(R.id.backup_content_msg_count)).setText(getString(R.string.backuprestore_desc_p5, String.valueOf(0),
				String.valueOf(SmsProvider.getInstance().getCount(this))));

		// The content must be set before the findViewById calls below.
		setContentView(contentView);

		backButton = findViewById(R.id.backup_private_back);
		backButton.setOnClickListener(this);

		// The numbering follows these assignments, not the order the counts were filled above:
		// first is contacts, third is call log and fifth is SMS.
		firstCountView = (TextView) findViewById(R.id.backup_content_contacts_count);
		secondCountView = (TextView) findViewById(R.id.backup_content_album_count);
		thirdCountView = (TextView) findViewById(R.id.backup_content_calltime_count);
		fourthCountView = (TextView) findViewById(R.id.backup_content_about_count);
		fifthCountView = (TextView) findViewById(R.id.backup_content_msg_count);
		sixthCountView = (TextView) findViewById(R.id.backup_content_bookmark_count);

		// Started only after every count view is assigned, so tasks posted by the callbacks never
		// see these fields unset.
		presenter = new TimeFormatter(this);
		presenter.startBackground(this);
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and search are consumed while the backup runs; other keys go to the base class.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK :
			return true;
		case KeyEvent.KEYCODE_SEARCH :
			return true;
		default :
			return super.onKeyDown(keyCode, event);	
		}
	}

	/**
	 * Every callback below posts its work with runOnUiThread because it may be called off the UI
	 * thread.
	 */
	@Override
	public final void onDone() {
		runOnUiThread(new FinishWithFailureToastTask(this));
	}

	@Override
	public final void onError(String message) {
		runOnUiThread(new SetOneLabelTask(this, message));
	}

	@Override
	public final void onFinish(String message) {
		runOnUiThread(new ShowProgressTextTask(this, message));
	}

	@Override
	public final void onItemDone(final String type, final String message) {
		runOnUiThread(new SetSecondPairTask(this, type, message));
	}

	@Override
	public final void onItemSkip(final String type, final String message) {
		runOnUiThread(new SetThirdPairTask(this, type, message));
	}

	@Override
	public final void onItemStart(final String type, final String message) {
		runOnUiThread(new SetTwoLabelsTask(this, type, message));
	}

	@Override
	public final void onSkip(final String message) {
		runOnUiThread(new SetThirdLabelTask(this, message));
	}

	@Override
	public final void onBackupStart() {
		runOnUiThread(new FinishWithFailureToastTask(this));
	}

	@Override
	public final void onWarning(String message) {
		runOnUiThread(new SetSecondLabelTask(this, message));
	}
}
