/*
 * Holds the views of one system-app row, so SystemAppAdapter.getView can rebind a recycled row
 * without looking its views up again. The fields start null until getView fills them.
 */
package pj.ishuaji.softmove;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SystemAppViewHolder {
	final SystemAppAdapter adapter;
	TextView badge;
	ImageView icon;
	TextView name;
	TextView size;
	View row;
	TextView version;

	public SystemAppViewHolder(SystemAppAdapter adapter) {
		this.adapter = adapter;
		this.icon = null;
		this.name = null;
		this.size = null;
		this.version = null;
		this.badge = null;
		this.row = null;
	}
}
