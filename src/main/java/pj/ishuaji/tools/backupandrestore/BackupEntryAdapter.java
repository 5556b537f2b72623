/*
 * Adapter that shows an array of BackupEntry objects as rows, each with a name and a line giving
 * size and date. Rows are recycled through a BackupEntryHolder kept in the view's tag. Each row's
 * background view is also tagged with that row's position.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pj.ishuaji.R;

/**
 * 备份列表
 * 
 *
 */
public final class BackupEntryAdapter extends BaseAdapter {
	private final Activity activity;
	// 备份实体的集合
	private final BackupEntry[] entries;
	// 集合长度
	private final int count;

	BackupEntryAdapter(BackupEntry[] entries, Activity activity) {
		this.activity = activity;
		this.entries = entries;
		this.count = entries.length;
	}

	public final BackupEntry getEntry(int position) {
		return entries[position];
	}

	@Override
	public final int getCount() {
		return count;
	}

	@Override
	public final Object getItem(int position) {
		return entries[position];
	}

	// 返回用来在getItem(int)中定位项目的行标识符
	@Override
	public final long getItemId(int position) {
		return position;
	}

	// 返回在适配器的指定位置中显示一个数据集的视图
    public final View getView(int position, View convertView, ViewGroup parent) {
    	
    	// 如果为空，加载布局
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.list_item_backup_entry, null);
			// 相当于ViewHoder 辅助 提高加载速度
			BackupEntryHolder holder = new BackupEntryHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.infoView = (TextView) convertView.findViewById(R.id.info);
			holder.rowView = convertView.findViewById(R.id.bg);
			convertView.setTag(holder);
		}

		// 取出集合中指定位置实体
		BackupEntry backupEntry = entries[position];

		// The holder comes from the tag set when the view was first inflated, for fresh and
		// recycled views alike.
		BackupEntryHolder holder = (BackupEntryHolder) convertView.getTag();
		// 备份名称
		holder.nameView.setText(backupEntry.name);
		// 备份大小和时间
		holder.infoView.setText(backupEntry.size + " "
				+ backupEntry.date);
		// The position is stored on the background view, so code given only that view can find
		// which entry it belongs to.
		holder.rowView.setTag(position);

		return convertView;
    }
}
