/*
 * List adapter that shows installed apps, held as AppEntry objects, in rows of fixed height. Each
 * row has a name, an icon, a size in megabytes, a date, and a background that marks whether the
 * app is selected. Rows are recycled: a view is inflated and given an ApkListHolder once, and
 * later calls only rebind it. The item count is taken when the adapter is built.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;
import framework.install.AppEntry;
import pj.ishuaji.R;

/**
 * APK列表的适配器
 * 
 *
 */
public final class ApkListAdapter2 extends BaseAdapter {
	private final Activity activity;
	private final List items;
	private final int itemHeight;
	private final int itemWidth;
	private final int count;

	ApkListAdapter2(Activity activity, List items) {
		this.activity = activity;
		this.items = items;
		// The count is fixed here, so items added or removed later are not reported by getCount.
		this.count = this.items.size();
		// -1 equals AbsListView.LayoutParams.MATCH_PARENT, so rows take the full width of the
		// list.
		this.itemWidth = -1;
		// 80 dp converted to pixels and rounded. At density 1.5, 80 * 1.5 + 0.5 = 120.5, which is
		// truncated to 120 px.
		this.itemHeight = (int) (this.activity.getResources()
				.getDisplayMetrics().density * 80 + 0.5f);
	}

	@SuppressWarnings("unchecked")
	public final AppEntry getItemAt(int i) {
		// This is an unchecked cast, so every element of items must be an AppEntry.
		return (AppEntry) items.get(i);
	}

	public final List<AppEntry> getItems() {
		return items;
	}

	@Override
	public final int getCount() {
		return count;
	}

	@Override
	public final Object getItem(int i) {
		return getItemAt(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		// Only a fresh view needs inflating and a new holder. A recycled view already carries its
		// holder in its tag.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.list_item, null);
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					itemWidth, itemHeight));
			ApkListHolder holder = new ApkListHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.app_name);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.app_icon);
			holder.sizeView = (TextView) convertView
					.findViewById(R.id.app_size);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.app_date);
			holder.backgroundView = convertView
					.findViewById(R.id.bg);
			convertView.setTag(holder);
		}

		AppEntry item = getItemAt(position);
		ApkListHolder holder = (ApkListHolder) convertView.getTag();
		
		// 设置背景(颜色)
		if (item.selected) {
			// Both branches set a background because a recycled view still holds the previous
			// row's background.
			holder.backgroundView.setBackgroundResource(R.drawable.bg_favorite);
		} else {
			holder.backgroundView.setBackgroundResource(R.drawable.bg_no_favorite);
		}

		// 设置名称
		holder.nameView.setText(item.name);
		// 大小前缀
		String sizePrefix = activity.getString(R.string.app_size,
				new StringBuilder(String.valueOf(SizeFormatter.getInstance().convert(item.size,
						SizeUnit.MB))).append("MB").toString());

		// 时间后缀
		String datePrefix = activity.getString(R.string.app_date, item.date);

		// 刷新布局
		holder.sizeView.setText(sizePrefix);
		holder.dateView.setText(datePrefix);
		holder.iconView.setImageDrawable(item.icon);
		return convertView;
	}
}
