/*
 * Forwards restore events from RestoreJob to the listener of the ActivityCloser behind the
 * RestoreApkJob, turning failures into BackupErrorType values. In the no-space case the byte
 * counts become MB strings. On completion the current time is stored as the last restore time.
 */
package pj.ishuaji.tools.backupandrestore;

import framework.backup.BackupRecord;
import framework.backup.RestoreEvents;
import pj.ishuaji.core.SharedPrefsSettings;

import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;

final class RestoreApkCallback implements RestoreEvents {

	final RestoreApkJob job;
	
	RestoreApkCallback(RestoreApkJob job) {
		this.job = job;
	}	
	
	@Override
	public final void onStart() {}

	@Override
	public final void onProgress(int total) {
		job.closer.listener.onProgress(total);
	}
	
	@Override
	public final void onItem(int index, int total, BackupRecord record) {
		// Only the record's name reaches the listener, along with its 1-based index and the total.
		job.closer.listener.onResult(index, total, record.name);
	}
	
	@Override
	public final void onNoSpace(long need, long available) {
		SizeFormatter formatter = SizeFormatter.getInstance();
		String needMB = new StringBuilder(String.valueOf(formatter.convert(need, SizeUnit.MB))).append("MB").toString();
		String freeMB = new StringBuilder(String.valueOf(formatter.convert(available, SizeUnit.MB))).append("MB").toString();
		
		this.job.closer.listener.onFailure(BackupErrorType.NoStorage, needMB, freeMB);
	}
	
	@Override
	public final void onError() {
		job.closer.listener.onFailure(BackupErrorType.Unknown);
	}

	@Override
	public final void onComplete(int total) {
		// The time is saved before the listener is told, so a listener that reads the setting sees
		// the new value.
		SharedPrefsSettings.getInstance(job.closer.activity).setLastRestoreApkTime(System.currentTimeMillis());
		job.closer.listener.onComplete(total);
	}

	@Override
	public final void onNoSdCard() {
		job.closer.listener.onFailure(BackupErrorType.NoSDCard);
	}

	@Override
	public final void onUnroot() {
		job.closer.listener.onFailure(BackupErrorType.Unroot);
	}
	
}
