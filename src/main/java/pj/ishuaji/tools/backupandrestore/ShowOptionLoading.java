/*
 * Shows only the loading view of the backup-option screen and hides the list and the empty view.
 */
package pj.ishuaji.tools.backupandrestore;

import android.view.View;

import pj.ishuaji.R;

final class ShowOptionLoading implements Runnable {

	final ActRestoreApkOption activity;
	
	ShowOptionLoading(ActRestoreApkOption activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.findViewById(R.id.ra_option_list).setVisibility(View.GONE);
		activity.findViewById(R.id.ra_option_empty).setVisibility(View.GONE);
		activity.findViewById(R.id.ra_option_loading).setVisibility(View.VISIBLE);
	}
	
}
