/*
 * List adapter over the non-system apps in a given list. The constructor filters once into
 * userApps and caches the size in count, which getCount returns, so later changes to the list
 * returned by getUserApps do not change the row count. getView binds each AppEntry into a recycled
 * row through a UserAppViewHolder. The background follows the entry's selected flag, and the size
 * is shown in MB or KB.
 */
package pj.ishuaji.softmove;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;
import framework.install.AppEntry;
import pj.ishuaji.R;

import java.util.ArrayList;
import java.util.List;

public final class UserAppAdapter extends BaseAdapter {
	Activity activity = null;
	List apps = null;
	int count = 0;
	LayoutInflater inflater = null;
	List userApps = null;

	public UserAppAdapter(List list, Activity act) {
		this.apps = list;
		this.activity = act;
		this.inflater = act.getLayoutInflater();
		this.userApps = new ArrayList();
		// Single pass; kept entries stay in their original order. When the index passes the end,
		// count is fixed and the constructor returns.
		for (int i = 0;; i++) {
			if (i >= list.size()) {
				this.count = this.userApps.size();
				return;
			}
			// only non-system apps, excluding this app itself
			if ((!((AppEntry) list.get(i)).systemApp)
					&& (!((AppEntry) list.get(i)).packageName
							.equals("pj.ishuaji")))
				this.userApps.add(list.get(i));
		}
	}

	public final AppEntry getApp(int position) {
		return (AppEntry) this.userApps.get(position);
	}

	public final List getUserApps() {
		return this.userApps;
	}

	public final int getCount() {
		return this.count;
	}

	public final Object getItem(int position) {
		return getApp(position);
	}

	/**
	 * Every row reports id 0.
	 */
	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int index, View convertView, ViewGroup parent) {
		UserAppViewHolder holder;

		// A row is inflated and its views are looked up only when no recycled view is passed in; a
		// recycled view already carries its holder as its tag.
		if (convertView == null) {
			holder = new UserAppViewHolder(this);
			convertView = this.inflater.inflate(R.layout.user_app_item_view,
					null);

			holder.icon = ((ImageView) convertView
					.findViewById(R.id.pkg_icon));
			holder.name = ((TextView) convertView
					.findViewById(R.id.pkg_name));
			holder.size = ((TextView) convertView
					.findViewById(R.id.pkg_size));
			holder.version = ((TextView) convertView
					.findViewById(R.id.pkg_version));
			holder.row = convertView.findViewById(R.id.pkg_app);

			convertView.setTag(holder);
		}

		holder = (UserAppViewHolder) convertView.getTag();
		String size = null;

		// Both states set the background, since a recycled row keeps the previous entry's
		// background otherwise.
		if (((AppEntry) this.userApps.get(index)).selected) {
			holder.row.setBackgroundResource(R.drawable.medium_round_button);
		}

		if (!((AppEntry) this.userApps.get(index)).selected) {
			holder.row.setBackgroundResource(R.drawable.round_button_normal);
		}

		// Sizes above 1,048,576 use MB; for example, 3,145,728 takes the MB branch, while 524,288
		// or exactly 1,048,576 take the KB branch.
		if (((AppEntry) this.userApps.get(index)).size > 1024 * 1024) {
			size = "大小："
					+ SizeFormatter.getInstance().format(
							((AppEntry) this.userApps.get(index)).size,
							SizeUnit.MB) + "MB";
		} else {
			size = "大小："
					+ SizeFormatter.getInstance().format(
							((AppEntry) this.userApps.get(index)).size,
							SizeUnit.KB) + "KB";
		}

		holder.icon.setImageDrawable(((AppEntry) this.userApps.get(index)).icon);
		holder.name.setText(((AppEntry) this.userApps.get(index)).name);
		holder.size.setText(size);

		holder.version.setText("版本：" + ((AppEntry) this.userApps.get(index)).versionName);

		// The inner row view is tagged with the holder as well as convertView.
		holder.row.setTag(holder);

		return convertView;
	}
}
