/*
 * Runs moveAppsToDataBatch over the pending apps and shows its progress. onCreate takes the list
 * stored in SoftApplication and clears it, so the list is used only once. It then starts
 * SystemScanRunnable on a new thread, with this activity as the InstallListener. Callbacks arrive
 * on that worker thread, and each one posts a Runnable with runOnUiThread so that views change
 * only on the UI thread.
 */
package pj.ishuaji.softmove;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import framework.install.AppEntry;
import framework.install.AppInstaller;
import framework.install.AppManager;
import framework.install.InstallError;
import framework.install.InstallListener;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

public class ActMove2system extends BaseActivity implements
		View.OnClickListener, InstallListener {
	MoveNavigator controller = new MoveNavigator(this);
	List apps;
	TextView titleView;
	TextView sizeView;
	TextView countView;
	TextView statusView;
	ProgressBar progressBar;
	Button moveButton;

	AppManager mover;

	@Override
	public final void onCount(final int count) {
		// The count callback hands the display work to ShowMoveProgress on the UI thread.
		ActMove2system.this.runOnUiThread(new ShowMoveProgress(this, count));
	}

	@Override
	public final void onProgress(AppEntry app, int done, int total) {
		runOnUiThread(new SystemProgressRunnable(this, done, total, app));
	}

	/**
	 * Errors go to StorageCheckResult, which runs on the UI thread.
	 */
	@Override
	public final void onError(InstallError error) {
		ActMove2system.this
				.runOnUiThread(new StorageCheckResult(this, error));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ibtn_control2) {
			controller.openSoftMove();
		}
		if (v.getId() == R.id.btn_finish) {
			controller.openSoftMove();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.soft_move_system_result);
		SoftApplication application = (SoftApplication) this.getApplication();
		apps = application.getPendingList();
		// Clearing right after the read means the list is used only once. apps keeps the reference
		// that the worker uses.
		application.setPendingList(null);
		mover = AppInstaller.getInstance(this);
		((TextView) this.findViewById(R.id.title))
				.setText(getString(R.string.soft_move_title_system));
		titleView = (TextView) this.findViewById(R.id.software_name);
		sizeView = (TextView) this.findViewById(R.id.software_size);
		countView = (TextView) this.findViewById(R.id.software_count);
		statusView = (TextView) this.findViewById(R.id.status_copying);
		progressBar = (ProgressBar) this.findViewById(R.id.progress);
		progressBar.setMax(100);
		moveButton = (Button) this.findViewById(R.id.btn_finish);
		// Unlike the SD card screen, the finish button is wired here, before the move completes,
		// so it can leave through openSoftMove at any time.
		moveButton.setOnClickListener(this);
		this.findViewById(R.id.scan).setVisibility(View.VISIBLE);
		// Started last, after mover, apps and every view the progress updates touch have been set.
		new Thread(new SystemScanRunnable(this)).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// These keys are reported as handled and get no default action, so back, call, home and
		// the volume keys do nothing on this screen. Other keys fall through to super.
		switch (keyCode) {
		case KeyEvent.KEYCODE_CALL:
			return true;
		case KeyEvent.KEYCODE_BACK:
			return true;
		case KeyEvent.KEYCODE_STAR:
			return true;
		case KeyEvent.KEYCODE_SYM:
			return true;
		case KeyEvent.KEYCODE_HOME:
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			return true; // 屏蔽音量减
		case KeyEvent.KEYCODE_VOLUME_UP:
			return true; // 屏蔽音量加
		}
		return super.onKeyDown(keyCode, event);

	}
}
