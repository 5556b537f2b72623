/*
 * Switches the backup screen to its finished state on the UI thread: writes the done text, hides
 * the loading and progress areas, and shows the done layout and the start button, whose tap calls
 * showDeleteDialog.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.view.View;
import android.widget.TextView;

import pj.ishuaji.R;

final class BackupDoneRunnable implements Runnable {
	final ActBackUpAndDelete owner;
	private final String text;

	BackupDoneRunnable(ActBackUpAndDelete activity, String text) {
		owner = activity;
		this.text = text;
	}

	public final void run() {
		((TextView) owner.findViewById(R.id.text_backup_info)).setText(text);
		owner.findViewById(R.id.layout_backup_loading).setVisibility(View.GONE);
		owner.findViewById(R.id.progress_backup).setVisibility(View.GONE);
		owner.findViewById(R.id.layout_backup_done).setVisibility(View.VISIBLE);
		owner.findViewById(R.id.btn_start).setVisibility(View.VISIBLE);
	}
}
