package pj.ishuaji.tools.backupandrestore;

import java.util.List;

/**
 * Receives the stages of listing existing backups: start, a loaded list, or empty.
 */
interface BackupListCallback {
	void onStart();
	void onLoaded(List list);
	void onEmpty();
}
