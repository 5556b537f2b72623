/*
 * Callbacks for a backup list scan: its start, the loaded items, or an empty result.
 */
package pj.ishuaji.tools.backupandrestore;

import java.util.List;

interface BackupListCallback {
	void onScanStart();
	void onLoaded(List<BackupItemInfo> list);
	void onEmpty();
}
