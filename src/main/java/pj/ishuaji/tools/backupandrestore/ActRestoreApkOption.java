/*
 * Scans for backups with a BackupScanLauncher and opens their detail screens. onCreate shows only
 * the loading layout, creates the launcher with this activity as its BackupListCallback, and calls
 * launch last. Scan results come back through onScanStart, onLoaded and onEmpty, and each posts
 * its UI change with runOnUiThread. A tap opens ActRestoreApkDetail with the item's flag file path
 * under "data". A long press asks to delete the item's folder, with an ActionCallbackAdapter that
 * wraps the launcher as the dialog's listener.
 */
package pj.ishuaji.tools.backupandrestore;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import framework.view.DeleteConfirmDialog;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;

import java.io.File;
import java.util.List;

public final class ActRestoreApkOption extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, BackupListCallback {
	private BackupScanLauncher presenter;

	private View backButton;
	private View closeButton;

	OptionAdapter adapter;

	private void closeActivity() {
		finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public final void onScanStart() {
		runOnUiThread(new ShowOptionLoading(this));
	}

	@Override
	public final void onLoaded(List<BackupItemInfo> backup) {
		runOnUiThread(new ShowOptionList(this, backup));
	}

	@Override
	public final void onEmpty() {
		runOnUiThread(new ShowOptionEmpty(this));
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

		View paintLayout = getLayoutInflater().inflate(
				R.layout.act_restore_apk_select, null);
		
		View leftButton = paintLayout.findViewById(R.id.card_leftbutton);	
		leftButton.setVisibility(View.VISIBLE);
		
		String left = getString(R.string.ui_rs_toptext_selectapk);
		TextView topLeftText = (TextView) paintLayout.findViewById(R.id.card_titletext);
		topLeftText.setText(left);

		// The list and empty layouts stay hidden and only the loading layout shows until the scan
		// reports.
		View listLayout = paintLayout.findViewById(R.id.layout_list);
		listLayout.setVisibility(View.GONE);

		View noneLayout = paintLayout.findViewById(R.id.layout_none);
		noneLayout.setVisibility(View.GONE);

		View loadingLayout = paintLayout.findViewById(R.id.layout_loading);
		loadingLayout.setVisibility(View.VISIBLE);

		setContentView(paintLayout);

		presenter = new BackupScanLauncher(this, this);

		backButton = findViewById(R.id.card_leftbutton);
		backButton.setOnClickListener(this);

		closeButton = findViewById(R.id.card_rightbutton);
		closeButton.setOnClickListener(this);

		// launch runs only after the content view and the button listeners are in place, so tasks
		// that the scan callbacks post find the layout ready.
		presenter.launch();
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// Taps that arrive before the adapter exists are ignored.
		if (adapter == null)
			return;

		BackupScanLauncher presenter = this.presenter;		
		BackupItemInfo item = adapter.getEntry(position);
		Intent intent = new Intent();
		// The launcher's activity starts the detail screen, and this screen is not finished, so
		// back returns to this list.
		intent.setClass(presenter.activity, ActRestoreApkDetail.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.putExtra("data", item.flagFilePath);
		presenter.activity.startActivity(intent);
		presenter.activity.overridePendingTransition(0, 0);
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Returns true even when the press is ignored, so the long press is always consumed.
		if (adapter == null)
			return true;

		BackupScanLauncher presenter = this.presenter;
		BackupItemInfo item = adapter.getEntry(position);
		DeleteConfirmDialog dialog = new DeleteConfirmDialog(
				presenter.activity, new File(item.folderPath));
		dialog.setListener(new ActionCallbackAdapter(presenter));
		dialog.show();
		return true;
	}
	
	@Override 
    public final boolean onKeyDown(int keyCode, KeyEvent event) { 
		boolean ret = true;
		// Search is consumed and does nothing. Back closes the screen, and ret stays true for
		// both. All other keys take their result from super.onKeyDown.
		switch(keyCode) { 
		case KeyEvent.KEYCODE_SEARCH: 
			break;	 
		case KeyEvent.KEYCODE_BACK: 
			closeActivity();
			break; 
		default:
			ret = super.onKeyDown(keyCode, event); 
			break;
		} 
		
		return ret;
	} 
}
