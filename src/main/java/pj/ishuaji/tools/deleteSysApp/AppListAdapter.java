/*
 * Adapts a fixed list of AppEntry objects to grid item views. getView inflates an item once,
 * caches its child views in an AppViewHolder stored as the view's tag, and on every call rebinds
 * background, name, system badge, size, version and icon from the entry at that position.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import framework.install.AppEntry;
import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

/**
 * Grid adapter over AppEntry rows. The selected flag on each item is the selection state the activities
 * read back.
 */
public final class AppListAdapter extends BaseAdapter {
	public final Object getItem(int i) {
		return getApp(i);
	}

	/**
	 * Item ids are the positions themselves.
	 */
	public final long getItemId(int i) {
		return (long) i;
	}

	/**
	 * A recycled convertView already carries its holder, so inflation and view lookups run only
	 * for new views.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.layout_app_grid_item, null);
			convertView.setLayoutParams(new android.widget.AbsListView.LayoutParams(itemWidth, itemHeight));
			AppViewHolder holder = new AppViewHolder(this, (byte) (0));
			holder.nameView = (TextView) convertView.findViewById(R.id.app_name);
			holder.iconView = (ImageView) convertView.findViewById(R.id.app_icon);
			holder.sizeView = (TextView) convertView.findViewById(R.id.text_size);
			holder.badgeView = (TextView) convertView.findViewById(R.id.text_is_system_apk);
			holder.versionView = (TextView) convertView.findViewById(R.id.text_version);
			holder.backgroundView = convertView.findViewById(R.id.app_background);
			convertView.setTag(holder);
		}
		AppEntry appInfo = getApp(position);
		AppViewHolder holder = (AppViewHolder) convertView.getTag();
		// The background follows the selected flag, so callers must call notifyDataSetChanged
		// after changing flags, as the activities do.
		if (appInfo.selected) {
			holder.backgroundView.setBackgroundResource(R.drawable.appitem_bg_on);
		} else {
			holder.backgroundView.setBackgroundResource(R.drawable.appitem_bg_off);
		}
		holder.nameView.setText(appInfo.name);
		if (appInfo.systemApp) {
			holder.badgeView.setVisibility(View.VISIBLE);
		} else {
			holder.badgeView.setVisibility(View.GONE);
		}
		String formatSize = Utils.formatFileSize(appInfo.size);
		holder.sizeView.setText(activity.getString(R.string.text_app_size_summary, formatSize));
		holder.versionView.setText(activity.getString(R.string.text_app_version_summary, appInfo.versionName));
		holder.iconView.setImageDrawable((appInfo.icon));
		return convertView;
	}

	AppListAdapter(Activity activity, List apps) {
		this.activity = activity;
		this.apps = apps;
		// The count is taken once here; entries added to or removed from the list later do not
		// change getCount.
		count = apps.size();
		itemWidth = android.widget.LinearLayout.LayoutParams.FILL_PARENT;
		float density = this.activity.getResources().getDisplayMetrics().density;
		// Converts 80 dp to pixels with rounding: at density 1.5 this is 80 * 1.5 + 0.5 = 120.5,
		// cast to 120 px; at density 2 it gives 160.
		itemHeight = (int) (80F * density + 0.5F);
	}

	public final AppEntry getApp(int i) {
		return (AppEntry) apps.get(i);
	}

	public final List getApps() {
		return apps;
	}

	public final int getCount() {
		return count;
	}

	private Activity activity;
	private List apps;
	private int count;
	private final int itemHeight;
	private final int itemWidth;
}
