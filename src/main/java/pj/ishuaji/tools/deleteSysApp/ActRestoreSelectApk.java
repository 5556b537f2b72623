/*
 * Screen that drives SystemAppRestorer over the list passed in the "dataRestore" extra and shows
 * its progress. onCreate shows only the loading layout and starts RestoreThread. Progress comes
 * back through RestoreListener, whose methods format text on the calling thread and post
 * RestoreStartUiRunnable, RestoreProgressRunnable and RestoreDoneRunnable to the UI thread. The
 * start button is hidden at first; a tap on it calls the controller's showRestoreFlash.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;

public class ActRestoreSelectApk extends BaseActivity implements View.OnClickListener, RestoreListener
{
	private View mBtnStart;

	public List restoreList;
	SystemAppRestorer controller;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		View xmlView = getLayoutInflater().inflate(R.layout.layout_restore_select_apk, null);
		((TextView) xmlView.findViewById(R.id.text_title)).setText(R.string.title_restore_select);
		xmlView.findViewById(R.id.layout_restore).setVisibility(View.GONE);
		xmlView.findViewById(R.id.layout_restore_done).setVisibility(View.GONE);
		xmlView.findViewById(R.id.progress_restore).setVisibility(View.GONE);
		xmlView.findViewById(R.id.layout_restore_loading).setVisibility(View.VISIBLE);
		xmlView.findViewById(R.id.btn_start_restore).setVisibility(View.GONE);

		setContentView(xmlView);

		controller = new SystemAppRestorer(this, this);

		mBtnStart = findViewById(R.id.btn_start_restore);
		mBtnStart.setOnClickListener(this);

		// Assigned before RestoreThread starts; each RestoreListener callback calls
		// restoreList.size(), so the extra has to be present.
		restoreList = (List) getIntent().getSerializableExtra("dataRestore");

		new RestoreThread(this).start();
	}

	@Override
	public void onClick(View v)
	{
		if (v == mBtnStart)
			controller.showRestoreFlash();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back and Search are consumed so neither leaves the screen during the work.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH)
			return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void onStart(String appName)
	{
		// The start text always passes 0 and the list size as its two format arguments.
		String progressText = getString(R.string.text_restore_progress, String.valueOf(0), String.valueOf(restoreList.size()));
		String name = getString(R.string.text_restore_data_item, appName);
		runOnUiThread(new RestoreStartUiRunnable(this, name, progressText));
	}

	@Override
	public final void onProgress(int currIndex, String appName)
	{
		String progressText = getString(R.string.text_restore_progress, String.valueOf(currIndex), String.valueOf(restoreList.size()));
		runOnUiThread(new RestoreProgressRunnable(this, progressText, currIndex, appName));
	}

	@Override
	public final void onDone()
	{
		String doneText = getString(R.string.text_restore_done, String.valueOf(restoreList.size()));
		runOnUiThread(new RestoreDoneRunnable(this, doneText));
	}
}
