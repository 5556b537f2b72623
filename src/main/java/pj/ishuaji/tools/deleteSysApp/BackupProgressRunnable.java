/*
 * Applies one progress report on the UI thread: the count text, the bar position and the current
 * item name.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.widget.ProgressBar;
import android.widget.TextView;

import pj.ishuaji.R;

final class BackupProgressRunnable implements Runnable {
	final ActBackUpAndDelete owner;
	private final String text;
	private final int progress;
	private final String fileName;

	BackupProgressRunnable(ActBackUpAndDelete activity, String text, int progress, String fileName) {
		owner = activity;
		this.text = text;
		this.progress = progress;
		this.fileName = fileName;
	}

	public final void run() {
		((TextView) owner.findViewById(R.id.text_progress)).setText(text);
		ProgressBar progressBar = (ProgressBar) owner.findViewById(R.id.progressbar_backup);
		// The bar's max is the list size, set by BackupStartRunnable, so with 4 entries a progress
		// of 2 shows the bar half full.
		progressBar.setProgress(progress);
		((TextView) owner.findViewById(R.id.text_current_file)).setText(fileName);
	}
}
