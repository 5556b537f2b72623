/*
 * Lists the records of one backup and lets the user choose which ones to restore. LoadBackupList
 * runs on a new thread with the "data" extra and reports through the ApkListCallback methods,
 * which post UI tasks. checkedCount and totalCount track the selection and are both set to the
 * list size when the list loads. Handlers that use listAdapter return early while it is null. The
 * restore button turns the unchecked records into a filters array of file names and starts
 * ActRestoreApk with that array and the save path.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import cn.seltavex.framework.download2.ResultListener;
import framework.backup.BackupRecord;
import framework.shell.RootShell;
import framework.view.dialog.BaseActivity;
import framework.view.root.RootInfoDialog;
import pj.ishuaji.R;
import pj.ishuaji.request.CachedScreenRequest;

public final class ActRestoreApkDetail extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, ApkListCallback {
	ApkListAdapter listAdapter;
	ListActivityCloser presenter;

	/**
	 * Both counts start at -1, so they compare equal before any load and the label shows its
	 * all-selected wording.
	 */
	private int checkedCount = -1;
	private int totalCount = -1;

	private View backButton;
	private View closeButton;
	View selectAllButton;

	View restoreButton;

	final void updateSelectionText() {
		TextView selectAllText = (TextView) findViewById(R.id.txt_item_all);
		// The label changes by whether every record is checked. The count string gets the total
		// first and then the checked number, for example 10 and 7.
		if (checkedCount == totalCount)
			selectAllText.setText(getString(2131231431));
		else
			selectAllText.setText(getString(2131231430));

		String selectThisText = getString(2131231429,
				String.valueOf(totalCount), String.valueOf(checkedCount));
		TextView selectDetailText = (TextView) findViewById(R.id.txt_item_count);
		selectDetailText.setText(selectThisText);

	}

	@Override
	public final void onLoadStart() {
		runOnUiThread(new ShowDetailLoading(this));
	}

	@Override
	public final void onLoaded(List<BackupRecord> filesLeft) {
		// Runs on the loader thread. Both counts are written before the UI task is posted, so the
		// list appears with them already set.
		checkedCount = filesLeft.size();
		totalCount = filesLeft.size();
		runOnUiThread(new ShowDetailList(this, filesLeft));
	}

	@Override
	public final void onEmpty() {
		runOnUiThread(new ShowDetailError(this));
	}

	@Override
	public final void onFailed() {
		runOnUiThread(new ShowDetailToast(this));
	}

	@Override
	public final void onClick(View v) {
		if (v == backButton)
			presenter.close();
		else if (v == closeButton)
			presenter.close();
		else if (v == selectAllButton) {
			if (listAdapter == null)
				return;

			// The button toggles. When all records are checked it clears every one and sets the
			// count to 0; otherwise it checks every one and sets the count to totalCount.
			if (checkedCount == totalCount) {
				List<BackupRecord> currentChecked = listAdapter.getRecords();
				for (BackupRecord tmpItem : currentChecked) {
					tmpItem.checked = false;
				}

				checkedCount = 0;
			} else {
				List<BackupRecord> currentChecked = listAdapter.getRecords();
				for (BackupRecord tmpItem : currentChecked) {
					tmpItem.checked = true;
				}
				checkedCount = totalCount;
			}

			updateSelectionText();
			// Redraws the rows so they show the changed checked flags.
			listAdapter.notifyDataSetChanged();
		} else if (v == restoreButton) {
			new CachedScreenRequest(this, 44).fetchAsync(ResultListener.NO_OP);

			if (listAdapter == null)
				return;
			
			// This local copy of the presenter supplies both the activity that starts the restore
			// and the listener that reports a failure.
			ListActivityCloser presenter = this.presenter;
			Activity act = presenter.activity;
			String savePath = getIntent().getStringExtra("data");
			List<BackupRecord> currentChecked = listAdapter.getRecords();

			RootShell.getInstance(act);

			if (!RootShell.isRooted()) {
				new RootInfoDialog(act).show();
				return;
			}

			// 未选中的项作为过滤条件
			List<BackupRecord> filesLeft = new LinkedList<BackupRecord>();
			for (BackupRecord file : currentChecked) {
				if (file.checked == false)
					filesLeft.add(file);
			}

			// If every record is unchecked, nothing would be restored, so the listener gets
			// onFailed and no restore screen starts. With 5 records all unchecked, filesLeft holds
			// 5, which equals 5.
			if (filesLeft.size() == currentChecked.size()) {
				presenter.listener.onFailed();
				return;
			}
			
			// Only file names go into the intent. With records a, b and c where only b is
			// unchecked, filters holds b's fileName.
			String[] filters = new String[filesLeft.size()];
			for (int i = 0; i < filesLeft.size(); i++) {
				filters[i] = filesLeft.get(i).fileName;
			}


			Intent intent = new Intent();
			intent.setClass(act, ActRestoreApk.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.putExtra("savePath", savePath);
			intent.putExtra("filters", filters);
			
			// This screen is not finished, so it stays below the restore screen.
			act.startActivity(intent);
			act.overridePendingTransition(0, 0);
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View detailLayout = getLayoutInflater().inflate(
				R.layout.act_restore_apk_detail, null);
		
		View leftButton = detailLayout.findViewById(R.id.card_leftbutton);	
		leftButton.setVisibility(View.VISIBLE);
		
		String left = getString(R.string.ui_rs_toptext_selectapk2);
		TextView topLeftText = (TextView) detailLayout.findViewById(R.id.card_titletext);
		topLeftText.setText(left);

		View bottomLayout = detailLayout.findViewById(R.id.layout_bottom);
		Button restoreText = (Button) bottomLayout
				.findViewById(R.id.btn_togame);
		restoreText.setText(2131231432);

		setContentView(detailLayout);

		presenter = new ListActivityCloser(this, this);

		restoreButton = findViewById(R.id.layout_bottom).findViewById(
				R.id.btn_togame);

		selectAllButton = findViewById(R.id.txt_item_all);

		backButton = findViewById(R.id.card_leftbutton);
		backButton.setOnClickListener(this);

		closeButton = findViewById(R.id.card_rightbutton);
		closeButton.setOnClickListener(this);

		// The loader starts only after the presenter exists, because it reports through it.
		new Thread(new LoadBackupList(presenter, getIntent().getStringExtra(
				"data"))).start();
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (listAdapter == null)
			return;

		BackupRecord item = listAdapter
				.getRecord(position);
		// Each tap moves checkedCount by one so it keeps counting the checked records. With 4 of 5
		// checked, tapping the unchecked one gives 5 and switches the label to its all-selected
		// wording.
		if (item.checked) {
			item.checked = false;
			checkedCount--;
		} else {
			item.checked = true;
			checkedCount++;
		}
		updateSelectionText();
		listAdapter.notifyDataSetChanged();
	}

	@Override 
	public final boolean onKeyDown(int keyCode, KeyEvent event) { 
		boolean ret = true;
		// Back closes through the presenter and is consumed. Other keys take their result from
		// super.onKeyDown.
		switch(keyCode) { 
		case KeyEvent.KEYCODE_BACK: 
			presenter.close();
			ret = true;
			break; 
		default:
			ret = super.onKeyDown(keyCode, event);
		} 
		
		return ret;
	} 
}
