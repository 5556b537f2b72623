/*
 * Turns download byte counts into a 0 to 100 percentage for the backup UI.
 */
package pj.ishuaji.tools.backupandrestore;

import cn.seltavex.framework.download2.ProgressListener;

final class BackupProgressCallback implements ProgressListener {

	final BackupFlashCallback flashCallback;
	
	BackupProgressCallback(BackupFlashCallback flashCallback) {
		this.flashCallback = flashCallback;
	}
	
	@Override
	public final void onProgress(int totalLength, int completeLen) {
		int progress = 0;
		
		// A zero total leaves progress at 0. The long multiply keeps completeLen*100 from
		// overflowing; 500 of 2000 gives 25.
		if (totalLength != 0) {
			progress = (int) (completeLen * 100L / totalLength);
		}
		
		flashCallback.job.launcher.callback.showProgress(progress);
	}
	
}
