/*
 * Screen that runs a worker over the list passed in the "dataDelete" extra and shows its progress.
 * onCreate shows only the loading layout, then starts BackupDeleteThread, which hands backupList
 * to the SystemAppRemover controller. The controller reports back through the BackupListener
 * methods, which build text on the calling thread and post BackupStartRunnable,
 * BackupProgressRunnable and BackupDoneRunnable to the UI thread. The start button stays hidden
 * until BackupDoneRunnable shows it, and a tap on it calls the controller's showDeleteDialog.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;

public class ActBackUpAndDelete extends BaseActivity implements View.OnClickListener, BackupListener
{
	private View mBtnStart;

	public List backupList;
	SystemAppRemover controller;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		View xmlView = getLayoutInflater().inflate(R.layout.layout_backup_delete, null);
		((TextView) xmlView.findViewById(R.id.text_title)).setText(R.string.title_backup);
		xmlView.findViewById(R.id.layout_backup).setVisibility(View.GONE);
		xmlView.findViewById(R.id.layout_backup_done).setVisibility(View.GONE);
		xmlView.findViewById(R.id.progress_backup).setVisibility(View.GONE);
		xmlView.findViewById(R.id.layout_backup_loading).setVisibility(View.VISIBLE);
		xmlView.findViewById(R.id.btn_start).setVisibility(View.GONE);

		setContentView(xmlView);

		controller = new SystemAppRemover(this, this);

		mBtnStart = findViewById(R.id.btn_start);
		mBtnStart.setOnClickListener(this);

		// Must be assigned before the thread starts, since the worker and every listener callback
		// read backupList; each callback calls size() on it, so the extra has to be present.
		backupList = (List) getIntent().getSerializableExtra("dataDelete");

		new BackupDeleteThread(this).start();
	}

	@Override
	public void onClick(View v)
	{
		if (v == mBtnStart)
			controller.showDeleteDialog();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true consumes Back and Search, so neither closes the screen while the work
		// runs.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH)
			return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void onStart(String appName)
	{
		String progressText = getString(R.string.text_backup_progress, String.valueOf(0), String.valueOf(backupList.size()));
		String name = getString(R.string.text_backup_data_item, appName);
		runOnUiThread(new BackupStartRunnable(this, name, progressText));
	}

	@Override
	public final void onProgress(int currIndex, String appName)
	{
		String progressText = getString(R.string.text_backup_progress, String.valueOf(currIndex), String.valueOf(backupList.size()));
		runOnUiThread(new BackupProgressRunnable(this, progressText, currIndex, appName));
	}

	@Override
	public final void onDone()
	{
		String doneText = getString(R.string.text_backup_done, String.valueOf(backupList.size()));
		runOnUiThread(new BackupDoneRunnable(this, doneText));
	}
}
