/*
 * Switches the backup screen from loading to running on the UI thread, filling the note, item
 * title and count text and resetting the bar.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import pj.ishuaji.R;

final class BackupStartRunnable implements Runnable {
	final ActBackUpAndDelete owner;
	private final String title;
	private final String summary;

	BackupStartRunnable(ActBackUpAndDelete activity, String title, String summary) {
		owner = activity;
		this.title = title;
		this.summary = summary;
	}

	public final void run() {
		((TextView) owner.findViewById(R.id.text_note)).setText(owner.getString(R.string.dont_close_when_backup));
		((TextView) owner.findViewById(R.id.text_data_name)).setText(title);
		((TextView) owner.findViewById(R.id.text_progress)).setText(summary);
		((TextView) owner.findViewById(R.id.text_current_file)).setText("");
		ProgressBar progressBar = (ProgressBar) owner.findViewById(R.id.progressbar_backup);
		// Max must be set here before progress reports arrive, since BackupProgressRunnable only
		// sets the position.
		progressBar.setMax(owner.backupList.size());
		progressBar.setProgress(0);
		owner.findViewById(R.id.layout_backup).setVisibility(View.VISIBLE);
		owner.findViewById(R.id.progress_backup).setVisibility(View.VISIBLE);
		owner.findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
		owner.findViewById(R.id.delete_by_backup_restore).setVisibility(View.GONE);
	}
}
