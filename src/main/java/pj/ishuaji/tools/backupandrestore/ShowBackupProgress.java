/*
 * Updates the backup progress dialog's title, bar and percentage text in one pass; because it
 * touches views, it has to run on the UI thread.
 */
package pj.ishuaji.tools.backupandrestore;

import android.widget.ProgressBar;
import android.widget.TextView;

import pj.ishuaji.R;

final class ShowBackupProgress implements Runnable {

	final ActBackupApk activity;
	
	private final String detail;
	private final int progress;
	private final String text;
	
	ShowBackupProgress(ActBackupApk activity, String detail, int progress, String text) {
		this.activity = activity;
		this.detail = detail;
		this.progress = progress;
		this.text = text;
	}
	
	@Override
	public final void run() {
		TextView detailView = (TextView) activity.findViewById(R.id.progress_dialog_title);
		detailView.setText(this.detail);
		
		ProgressBar progressBar = (ProgressBar) this.activity.findViewById(R.id.progress_dialog_progressbar);
		// Only the progress is set, not the maximum, so the value is read against whatever maximum
		// the bar already has.
		progressBar.setProgress(this.progress);
		
		TextView progressView = (TextView) this.activity.findViewById(R.id.progress_dialog_progress);
		progressView.setText(this.text);
	}
	
}
