/*
 * List adapter over the system apps in a given list, leaving out the entry whose package is
 * pj.ishuaji. The constructor filters once into systemApps and caches the size in count, which
 * getCount returns. Entries later added to or removed from systemApps are therefore not reflected
 * in the row count. getView binds each AppEntry into a recycled row through a SystemAppViewHolder,
 * choosing background, size unit and badge from the entry's fields. PackageFilter's ignored list
 * is also loaded at construction.
 */
package pj.ishuaji.softmove;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;
import framework.install.AppEntry;
import framework.install.AppManager;
import pj.ishuaji.R;

public final class SystemAppAdapter extends BaseAdapter {
	List allApps = null;
	Activity activity = null;
	int count = 0;
	List ignoredPackages = null;
	LayoutInflater inflater = null;
	List systemApps = null;
	AppManager storageInfo = null;

	public SystemAppAdapter(List list, Activity act) {
		this.allApps = list;
		this.activity = act;
		this.inflater = act.getLayoutInflater();
		this.systemApps = new ArrayList();
		// Walks the list once, skipping non-system entries and pj.ishuaji; the rest keep their
		// original order. When the index runs past the end, count and the ignored list are set and
		// the constructor returns.
		for (int i = 0;; i++) {
			if (i >= list.size()) {
				this.count = this.systemApps.size();
				this.ignoredPackages = new ArrayList();
				this.ignoredPackages = PackageFilter
						.getIgnoredPackages(act);
				return;
			}
			if ((!((AppEntry) list.get(i)).systemApp)
					|| (((AppEntry) list.get(i)).packageName
							.equals("pj.ishuaji")))
				continue;
			this.systemApps.add(list.get(i));
		}
	}

	public final AppEntry getApp(int position) {
		return (AppEntry) this.systemApps.get(position);
	}

	public final List getSystemApps() {
		return this.systemApps;
	}

	public final int getCount() {
		return this.count;
	}

	public final Object getItem(int position) {
		return getApp(position);
	}

	/**
	 * Every row reports id 0, so ids do not tell rows apart.
	 */
	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int index, View convertView,
			ViewGroup parent) {
		SystemAppViewHolder holder;

		// A row is inflated and its views are looked up only when no recycled view is passed in; a
		// recycled view carries its holder as its tag.
		if (convertView == null) {
			holder = new SystemAppViewHolder(this);
			convertView = this.inflater.inflate(R.layout.system_app_item_view,
					null);

			holder.icon = ((ImageView) convertView
					.findViewById(R.id.system_pkg_icon));
			holder.name = ((TextView) convertView
					.findViewById(R.id.system_pkg_name));
			holder.size = ((TextView) convertView
					.findViewById(R.id.system_pkg_size));
			holder.version = ((TextView) convertView
					.findViewById(R.id.system_pkg_version));
			holder.badge = ((TextView) convertView
					.findViewById(R.id.has_badge_app));
			holder.row = convertView.findViewById(R.id.system_pkg_app);

			convertView.setTag(holder);
		}
		holder = (SystemAppViewHolder) convertView.getTag();

		String size = null;

		// Background and badge are each set in both states, because a recycled row still shows
		// whatever the previous entry left.
		if (((AppEntry) this.systemApps.get(index)).selected) {
			holder.row.setBackgroundResource(R.drawable.medium_round_button);
		}

		if (!((AppEntry) this.systemApps.get(index)).selected) {
			holder.row.setBackgroundResource(R.drawable.round_button_normal);
		}

		// The threshold is 1,048,576: a size of 2,621,440 takes the MB branch, while exactly
		// 1,048,576 stays in the KB branch.
		if (((AppEntry) this.systemApps.get(index)).size > 1024 * 1024) {
			size = "大小："
					+ SizeFormatter.getInstance().format(
							((AppEntry) this.systemApps.get(index)).size,
							SizeUnit.MB) + "MB";
		} else {
			size = "大小："
					+ SizeFormatter.getInstance().format(
							((AppEntry) this.systemApps.get(index)).size,
							SizeUnit.KB) + "KB";
		}

		holder.icon.setImageDrawable(((AppEntry) this.systemApps.get(index)).icon);
		holder.name.setText(((AppEntry) this.systemApps.get(index)).name);
		holder.size.setText(size);

		holder.version.setText("版本："
				+ ((AppEntry) this.systemApps.get(index)).versionName);
		if (((AppEntry) this.systemApps.get(index)).movable)
			holder.badge.setVisibility(View.VISIBLE);

		if (!((AppEntry) this.systemApps.get(index)).movable) {
			holder.badge.setVisibility(View.GONE);
		}

		// The inner row view is also tagged with the holder, so the holder can be reached from
		// that view as well as from convertView.
		holder.row.setTag(holder);

		return convertView;
	}
}
