/*
 * Prepares the restore progress screen. It sets the title and detail, sets the bar's maximum to
 * the max passed in and resets the bar to zero, then changes view visibility. ShowRestoreDone sets
 * the same four views the other way round.
 */
package pj.ishuaji.tools.backupandrestore;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import pj.ishuaji.R;

final class SetupRestoreUi implements Runnable {

	final ActRestoreApk activity;
	
	private final String title;
	private final String detail;
	private final int max;
	
	SetupRestoreUi(ActRestoreApk activity, String title, String detail, int max) {
		this.activity = activity;
		this.title = title;
		this.detail = detail;
		this.max = max;
	}
	
	@Override
	public final void run() {
		TextView titleView = (TextView) activity.findViewById(R.id.restore_progress_restore_title);
		titleView.setText(this.title);
		
		TextView itemPathView = (TextView) activity.findViewById(R.id.restore_progress_restore_detail);
		itemPathView.setText(this.detail);
		
		ProgressBar progressBar = (ProgressBar) this.activity.findViewById(R.id.restore_progress_progressbar);
		progressBar.setMax(this.max);
		// The progress and its text are cleared, so values from an earlier run don't show.
		progressBar.setProgress(0);
		
		TextView progressView = (TextView) this.activity.findViewById(R.id.restore_progress_progress);
		progressView.setText("");
		
		// Two views found by raw id are hidden, and the info panel and a third raw-id view are
		// shown.
		this.activity.findViewById(2131165577).setVisibility(View.GONE);
		this.activity.findViewById(2131165575).setVisibility(View.GONE);
		this.activity.findViewById(R.id.restore_progress_info).setVisibility(View.VISIBLE);
		this.activity.findViewById(2131165569).setVisibility(View.VISIBLE);
	}
	
}
