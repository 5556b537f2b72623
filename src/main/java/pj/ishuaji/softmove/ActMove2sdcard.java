/*
 * Runs moveAppsToSdCardBatch over the pending apps and shows its progress. onCreate takes the list
 * that the previous screen stored in SoftApplication and clears it, so the list is used only once.
 * It then starts SdcardScanRunnable on a new thread, with this activity as the MoveListener. The
 * mover calls back from that thread, so each callback wraps its data in a Runnable and posts it
 * with runOnUiThread, because only the UI thread may change views.
 */
package pj.ishuaji.softmove;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import framework.install.AppEntry;
import framework.install.AppInstaller;
import framework.install.AppManager;
import framework.install.MoveError;
import framework.install.MoveListener;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

public class ActMove2sdcard extends BaseActivity implements
		View.OnClickListener, MoveListener {
	MoveNavigator controller = new MoveNavigator(this);
	List apps;
	ProgressBar progressBar;
	TextView titleView;
	TextView sizeView;
	TextView countView;
	TextView statusView;
	AppManager mover;
	SoftApplication app;

	@Override
	public final void onFinished(final int count) {
		// Called when the batch ends. SdcardFinishedRunnable then hides the scan view, shows the
		// moved count and reveals the finish button.
		ActMove2sdcard.this.runOnUiThread(new SdcardFinishedRunnable(this,
				count));
	}

	@Override
	public final void onProgress(AppEntry app, int done, int total) {
		runOnUiThread(new SdcardProgressRunnable(this, done, total, app));
	}

	@Override
	public final void onError(MoveError error) {
		ActMove2sdcard.this.runOnUiThread(new SdcardErrorRunnable(this, error));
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
		this.setContentView(R.layout.soft_move_show_result);
		app = (SoftApplication) getApplication();
		apps = app.getPendingList();
		// Setting null right after reading means a later screen cannot pick up the same list
		// again. apps keeps the reference that the worker reads.
		app.setPendingList(null);
		ActMove2sdcard activity = this;
		mover = AppInstaller.getInstance(activity);
		((TextView) this.findViewById(R.id.title))
				.setText(getString(R.string.soft_move_title_sd));
		titleView = (TextView) this.findViewById(R.id.software_name);
		sizeView = (TextView) this.findViewById(R.id.software_size);
		countView = (TextView) this.findViewById(R.id.software_count);
		statusView = (TextView) this.findViewById(R.id.status_copying);
		progressBar = (ProgressBar) this.findViewById(R.id.progress);
		// The progress runnables compute a whole percentage, so the bar runs from 0 to 100.
		progressBar.setMax(100);
		this.findViewById(R.id.scan).setVisibility(View.VISIBLE);
		// Started last, because the worker and its callbacks read mover, apps and the views set
		// above.
		new Thread(new SdcardScanRunnable(this)).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// These keys are reported as handled and get no default action, so back, call, home and
		// the volume keys do nothing while this screen is shown. Other keys go to the default
		// handler.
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
