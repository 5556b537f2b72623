/*
 * Hides the restore-detail list and shows its loading view; ShowDetailList reverses this once
 * records arrive.
 */
package pj.ishuaji.tools.backupandrestore;

import android.view.View;

import pj.ishuaji.R;

final class ShowDetailLoading implements Runnable {

	final ActRestoreApkDetail activity;
	
	ShowDetailLoading(ActRestoreApkDetail activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.findViewById(R.id.restore_apk_detail_list).setVisibility(View.GONE);
		activity.findViewById(R.id.restore_apk_detail_loading).setVisibility(View.VISIBLE);
	}
	
}
