/*
 * Caches the child views of one restore-list row, so getView looks them up once per inflated row.
 */
package pj.ishuaji.tools.backupandrestore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ApkViewHolder {

	final ApkListAdapter adapter;
	
	TextView name;
	ImageView icon;
	TextView size;
	TextView version;
	View background;

	ApkViewHolder(ApkListAdapter adapter) {
		this.adapter = adapter;
	}
	
}
