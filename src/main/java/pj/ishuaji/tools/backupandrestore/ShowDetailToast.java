/*
 * Shows the restore_app_required toast on the detail screen without changing any view.
 */
package pj.ishuaji.tools.backupandrestore;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class ShowDetailToast implements Runnable {
	
	final ActRestoreApkDetail activity;
	
	ShowDetailToast(ActRestoreApkDetail activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		Utils.showToast(this.activity, this.activity.getString(R.string.restore_app_required));
	}
	
}
