/*
 * Caches the views of one backup row for BackupEntryAdapter, so a recycled row is rebound without
 * new lookups.
 */
package pj.ishuaji.tools.backupandrestore;

import android.view.View;
import android.widget.TextView;

final class BackupEntryHolder {

    View rowView;   // 行视图
    TextView nameView;  // 名称
    TextView infoView;  // 备份大小和时间

	final BackupEntryAdapter adapter;
	BackupEntryHolder(BackupEntryAdapter parameter) {
		this.adapter = parameter;
	}
}
