/*
 * Updates the restore screen's detail line, progress bar value and progress text together. The
 * bar's maximum is the one SetupRestoreUi set, so progress is read against it.
 */
package pj.ishuaji.tools.backupandrestore;

import android.widget.ProgressBar;
import android.widget.TextView;

import pj.ishuaji.R;

final class UpdateRestoreProgress implements Runnable {

	final ActRestoreApk activity;
	
	private final String detail;
	private final int progress;
	private final String text;
	
	UpdateRestoreProgress(ActRestoreApk activity, String detail, int progress, String text) {
		this.activity = activity;
		this.detail = detail;
		this.progress = progress;
		this.text = text;
	}
	
	@Override
	public final void run() {
		TextView detailView = (TextView) activity.findViewById(R.id.restore_progress_restore_detail);
		detailView.setText(this.detail);
		
		ProgressBar progressBar = (ProgressBar) this.activity.findViewById(R.id.restore_progress_progressbar);
		// ProgressBar clamps a value above the maximum to the maximum.
		progressBar.setProgress(this.progress);
		
		TextView progressView = (TextView) this.activity.findViewById(R.id.restore_progress_progress);
		progressView.setText(this.text);
	}
	
}
