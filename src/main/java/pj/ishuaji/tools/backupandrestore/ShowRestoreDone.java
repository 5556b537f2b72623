/*
 * Switches the restore screen from progress to its finished state. It sets the title and button
 * text, hides the info panel and one raw-id view, and shows two raw-id views. These are the same
 * four views SetupRestoreUi sets, with the visibility reversed.
 */
package pj.ishuaji.tools.backupandrestore;

import android.view.View;
import android.widget.TextView;

import pj.ishuaji.R;

final class ShowRestoreDone implements Runnable {
	
	final ActRestoreApk activity;
	private final String title;
	private final String buttonText;
	
	ShowRestoreDone(ActRestoreApk activity, String title, String buttonText) {
		this.activity = activity;
		this.title = title;
		this.buttonText = buttonText;
	}
	
	@Override
	public final void run() {
		TextView titleView = (TextView) activity.findViewById(R.id.restore_progress_restore_title);
		titleView.setText(this.title);
		
		TextView btnText = (TextView) activity.findViewById(R.id.restore_progress_success_button);
		btnText.setText(this.buttonText);
		
		activity.findViewById(R.id.restore_progress_info).setVisibility(View.GONE);
		activity.findViewById(2131165569).setVisibility(View.GONE);
		activity.findViewById(2131165575).setVisibility(View.VISIBLE);
		activity.findViewById(2131165577).setVisibility(View.VISIBLE);
	}
	
}
