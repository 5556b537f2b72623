/*
 * Reads the records from the flag file at path and reports them to the listener. onLoadStart
 * always comes first, and then exactly one of onLoaded or onEmpty follows.
 */
package pj.ishuaji.tools.backupandrestore;

import java.util.List;

import framework.backup.BackupRecord;

final class LoadBackupList implements Runnable {

	final ListActivityCloser closer;
	
	private final String path;
	
	LoadBackupList(ListActivityCloser closer, String path) {
		this.closer = closer;
		this.path = path;
	}
	
	@Override
	public final void run() {
		this.closer.listener.onLoadStart();
		
		// A null path, a null list or an empty list all end in onEmpty.
		if (null != this.path) {
			List apkList = BackupRecord.readFlagFile(this.path);
			
			if (null != apkList && apkList.size() > 0) {
				this.closer.listener.onLoaded(apkList);
				return;
			}
		}
		
		this.closer.listener.onEmpty();
	}
	
}
