/*
 * Callbacks for loading a list of backup records: start, loaded list, empty result and failure.
 */
package pj.ishuaji.tools.backupandrestore;

import java.util.List;

import framework.backup.BackupRecord;

interface ApkListCallback {
	void onLoadStart();
	void onLoaded(List<BackupRecord> list);
	void onEmpty();
	void onFailed();
}
