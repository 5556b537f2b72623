/*
 * Shows only the empty view of the backup-option screen and hides both the list and the loading
 * view. It is one of three states, with ShowOptionLoading and ShowOptionList.
 */
package pj.ishuaji.tools.backupandrestore;

import android.view.View;

import pj.ishuaji.R;

final class ShowOptionEmpty implements Runnable {

	final ActRestoreApkOption activity;
	
	ShowOptionEmpty(ActRestoreApkOption activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.findViewById(R.id.ra_option_list).setVisibility(View.GONE);
		activity.findViewById(R.id.ra_option_loading).setVisibility(View.GONE);
		activity.findViewById(R.id.ra_option_empty).setVisibility(View.VISIBLE);
	}
	
}
