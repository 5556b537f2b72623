/*
 * Lists the backups returned by BackupEntry.listBackups and lets the user pick one. A tap hands
 * the chosen entry to ActRestoreSysOption and closes this screen. A long press opens an
 * ApkInfoDialog, and its ConfirmRestoreCallback receives the entry instead. When there are no
 * backups, the main content is hidden and a placeholder layout is shown, so the list never gets an
 * adapter or listeners. The back button, the close button and the back key all leave through
 * closeActivity.
 */
package pj.ishuaji.tools.backupandrestore;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;

public final class ActBackupSelection extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private View backButton;
	private View closeButton;

	/**
	 * Passing 0, 0 to overridePendingTransition makes the finish play no exit animation; every way
	 * of closing this screen goes through here.
	 */
	private void closeActivity() {
		finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public final void onClick(View v) {
		if (v == backButton)
			closeActivity();
		else if (v == closeButton)
			closeActivity();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		
		View view = getLayoutInflater().inflate(
				R.layout.act_file_select_base, null);
		
		View leftButton = view.findViewById(R.id.card_leftbutton);	
		leftButton.setVisibility(View.VISIBLE);
		
		String left = getString(R.string.ui_rs_btitle_selectbackup);
		TextView topLeftText = (TextView) view.findViewById(R.id.card_titletext);
		topLeftText.setText(left);
		
		BackupEntry[] backups = BackupEntry.listBackups(this);
		if (backups.length > 0) {			
			TextView backupCountText = (TextView) view.findViewById(R.id.backup_count);
			// The count string is formatted with the number of entries, so three backups fill its
			// placeholder with 3.
			backupCountText.setText(getString(R.string.ui_rs_toptext_selectbackup, backups.length));
			
			ListView list = (ListView) view.findViewById(R.id.backup_list);
			BackupEntryAdapter adapter = new BackupEntryAdapter(
					BackupEntry.listBackups(this), this);
			list.setAdapter(adapter);
			list.setOnItemClickListener(this);
			list.setOnItemLongClickListener(this);
		} else {
			// No backup
			View l = view.findViewById(R.id.main_content);
			l.setVisibility(View.GONE);
			
			View noneLayout = view.findViewById(R.id.no_backup);
			noneLayout.setVisibility(View.VISIBLE);			
		}

		setContentView(view);
		
		// The buttons are looked up through the activity only after setContentView, because before
		// that the activity has no content in which to find them.
		backButton = findViewById(R.id.card_leftbutton);
		backButton.setOnClickListener(this);

		closeButton = findViewById(R.id.card_rightbutton);
		closeButton.setOnClickListener(this);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long rowid) {

		BackupEntryAdapter adapter = (BackupEntryAdapter) parent.getAdapter();
		BackupEntry selectedItem = adapter.getEntry(position);
		Intent intent = new Intent();
		intent.setClass(this, ActRestoreSysOption.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.putExtra("_data", selectedItem);
		startActivity(intent);
		// The screen finishes right after starting the next one, so this selection list does not
		// stay in the back stack.
		finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long rowid) {
		BackupEntryAdapter adapter = (BackupEntryAdapter) parent.getAdapter();
		BackupEntry selectedEntry = adapter.getEntry(position);

		ApkInfoDialog dialog = new ApkInfoDialog(this, selectedEntry.path,
				selectedEntry.name);
		dialog.setListener(new ConfirmRestoreCallback(this, selectedEntry));
		dialog.show();

		// Returning true consumes the long press, so onItemClick does not also fire for the same
		// touch.
		return true;
	}
	
	@Override 
    public final boolean onKeyDown(int keyCode, KeyEvent event) { 
		// The back key closes the screen, but the event is still passed on to super.onKeyDown
		// afterwards.
		switch(keyCode) { 
		case KeyEvent.KEYCODE_BACK: 
			closeActivity();
			break;
		} 
		
		return super.onKeyDown(keyCode, event); 
	} 
}
