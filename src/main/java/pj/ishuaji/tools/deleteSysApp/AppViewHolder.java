/*
 * Holds the child views of one grid item so getView looks them up once per inflated view.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder {
	TextView nameView;
	ImageView iconView;
	TextView sizeView;
	TextView badgeView;
	TextView versionView;
	View backgroundView;

	final AppListAdapter adapter;

	private AppViewHolder(AppListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The byte argument is never read.
	 */
	AppViewHolder(AppListAdapter adapter, byte marker) {
		this(adapter);
	}
}
