/*
 * Lets the user choose installed apps for backup. onCreate wires the buttons, creates a
 * ScanContext with this activity as its ScanCallback, reports scan start, and runs ScanTask on a
 * new thread. Scan callbacks post UI tasks. selectedCount and totalCount are shared by onResult,
 * the select-all button, item taps and updateCount. The backup button checks root and sends the
 * package names to ActBackupApk in the "data" extra.
 */
package pj.ishuaji.tools.backupandrestore;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import cn.seltavex.framework.download2.ResultListener;
import framework.install.AppEntry;
import framework.shell.RootShell;
import framework.view.dialog.BaseActivity;
import framework.view.root.RootInfoDialog;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.request.CachedScreenRequest;

/** 备份应用 */
public final class ActBackupApkOption extends BaseActivity implements OnClickListener, OnItemClickListener, ScanCallback{

	/**
	 * The left label switches between two texts depending on whether every app is selected. The
	 * right label gets the total and then the selected count; for example 12 apps with 5 selected
	 * fills it with "12" and "5".
	 */
	final void updateCount() {
		TextView leftLabel = (TextView) findViewById(R.id.select_all);
		if (selectedCount == totalCount) {
			leftLabel.setText(getString(R.string.backupapk_title_s18));
		} else {
			leftLabel.setText(getString(R.string.backupapk_title_s17));
		}
		TextView rightLabel = (TextView) findViewById(R.id.right_label);
		rightLabel.setText(getString(R.string.backupapk_title_s16, String.valueOf(totalCount), String.valueOf(selectedCount)));
	}

	/** 记录被选择的应用数量 */
	private int selectedCount = 0;
	/** 记录应用程序总数 */
	private int totalCount = 0;
	/** 应用程序上下文 */
	private SoftApplication app;
	/** 备份应用上下文 */
	private ScanContext presenter;
	/** 返回按钮 */
	private View backButton;
	/** 关闭按钮 */
	private View closeButton;
	/** 全选按钮 */
	private View selectAllButton;
	/** 备份按钮 */
	private View backupButton;
	/** 应用列表适配器 */
	ApkListAdapter2 listAdapter;
	/**
	 * Called from onCreate on the UI thread, where runOnUiThread runs the task at once.
	 */
	@Override
	public final void onScanStart() {
		runOnUiThread(new HideLoadingTask(this));

	}

	@Override
	public final void onResult(final List result) {
		// Both counts are written on the calling thread before the list task is posted and both
		// equal the result size; for example 30 apps gives 30 of 30.
		totalCount = result.size();
		selectedCount = result.size();
		runOnUiThread(new ShowApkListTask(this, result));
	}

	@Override
	public final void onDone() {
		runOnUiThread(new ShowScanErrorTask(this));
	}

	@Override
	public final void onCancel() {
		// The message is resolved before posting, and the task hides the bar view and shows the
		// text.
		String text = getString(R.string.errormsg_scanappfailure_a21);
		runOnUiThread(new HideViewAndToastTask(this, findViewById(R.id.bar), text));
	}

	@Override
	public final void onClick(final View v) {
		// Back and close both leave through the ScanContext rather than calling finish here.
		if(v == backButton){
			presenter.finishActivity();
		}else if(v == closeButton){
			presenter.finishActivity();
		}else if (v == selectAllButton) {
			// listAdapter is not assigned in onCreate, so taps before it is set do nothing.
			if (listAdapter != null) {
				// If every app is selected, all are cleared and the count becomes 0. Otherwise all
				// are selected and the count becomes the list size; for example 7 of 10 becomes 10
				// of 10.
				if (selectedCount == totalCount) {
					for (AppEntry item : listAdapter.getItems()) {
						item.selected = false;
					}
					selectedCount = 0;
				} else {
					List<AppEntry> items = listAdapter.getItems();
					for (AppEntry item : items) {
						item.selected = true;
					}
					selectedCount = items.size();
				}
				// Redraws the list rows and then the labels so both match the new flags.
				listAdapter.notifyDataSetChanged();

				updateCount();
			}
		}else if (v == backupButton) {
			// Sends this screen's code and ignores the result, as the hub screen does.
			new CachedScreenRequest(this, 42).fetchAsync(ResultListener.NO_OP);
			// Root is checked twice: RootChecker first, then RootShell after init. Either failure
			// shows RootInfoDialog.
			if (!cn.seltavex.framework.shell.RootShell.getInstance().isRooted()) {
				RootInfoDialog dialog = new RootInfoDialog(this);
				dialog.show();
			} else if (listAdapter != null) {
				ScanContext scanner = presenter;
				List<AppEntry> items = listAdapter.getItems();
				// getInstance is called with its result discarded before the static isRooted
				// check, the same order ActBackupPrivateOption uses.
				RootShell.getInstance(scanner.activity);
				if (RootShell.isRooted()) {
					List<String> names = new LinkedList<>();
					for (AppEntry item : items) {
						if (!item.selected) {
							names.add(item.packageName);
						}
					}
					// When names holds every entry, the callback's onDone is called and no backup
					// screen opens.
					if (names.size() == items.size()) {
						scanner.callback.onDone();
						return;
					}
					// The list is copied into a String[] because ActBackupApk reads it back with
					// getStringArrayExtra("data").
					String[] apkNames = new String[names.size()];
					int size = names.size();
					for (int index = 0; index < size; index++) {
						apkNames[index] = names.get(index);
					}
					Intent i = new Intent();
					i.setClass(scanner.activity, ActBackupApk.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					i.putExtra("data", apkNames);
					scanner.activity.startActivity(i);
					scanner.activity.overridePendingTransition(0, 0);
					return;
				}
				// Reached only when RootShell reports no root after initialization.
				RootInfoDialog dialog = new RootInfoDialog(scanner.activity);
				dialog.show();
			}
		}
	}

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = getLayoutInflater();
		View contentView = inflater.inflate(R.layout.act_backup_apk_option, null);
		contentView.findViewById(R.id.back_button).setVisibility(View.VISIBLE);

		String title = getString(R.string.backupapk_option_label);
		((TextView) contentView.findViewById(R.id.head_label)).setText(title);

		Button startButton = (Button) contentView.findViewById(R.id.backup_content).findViewById(R.id.start_backup);
		startButton.setText(R.string.backupapk_button_s14);

		setContentView(contentView);

		app = (SoftApplication)getApplication();

		presenter = new ScanContext(this, this);

		backButton = findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		closeButton = findViewById(R.id.close_button);
		closeButton.setOnClickListener(this);
		backupButton = findViewById(R.id.backup_content).findViewById(R.id.start_backup);
		backupButton.setOnClickListener(this);
		selectAllButton = findViewById(R.id.select_all);
		selectAllButton.setOnClickListener(this);

		ScanContext scanner = presenter;
		// Runs before the worker thread exists, so it comes before anything ScanTask reports.
		scanner.callback.onScanStart();
		Thread thread = new Thread(new ScanTask(scanner));
		thread.start();
	}

	@Override
	public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		// Flips the tapped entry's flag and moves the count by one; for example tapping a selected
		// app at 10 of 10 gives 9, and the left label switches texts.
		if (listAdapter != null) {
			boolean selected = listAdapter.getItemAt(position).selected;
			if (selected) {
				selected = false;
				selectedCount--;
			} else {
				selected = true;
				selectedCount++;
			}
			listAdapter.getItemAt(position).selected = selected;
			listAdapter.notifyDataSetChanged();
			updateCount();
		}
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and leaves through the ScanContext, like the back and close
		// buttons.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK :
			presenter.finishActivity();
			return true;
		default :
			return super.onKeyDown(keyCode, event);
		}
	}
}
