package pj.ishuaji.tools.backupandrestore;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class ShowDetailError implements Runnable {
	
	final ActRestoreApkDetail activity;
	
	ShowDetailError(ActRestoreApkDetail activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// The screen is closed before the generic error toast is shown.
		this.activity.presenter.close();
		Utils.showToast(this.activity, this.activity.getString(R.string.unknown_error));
	}
	
}
