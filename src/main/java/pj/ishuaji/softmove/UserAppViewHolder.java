/*
 * Holds the views of one user-app row, so UserAppAdapter.getView can rebind a recycled row without
 * looking its views up again. The fields start null until getView fills them.
 */
package pj.ishuaji.softmove;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class UserAppViewHolder {
	final UserAppAdapter adapter;
	TextView name;
	ImageView icon;
	TextView size;
	TextView version;
	View row;

	public UserAppViewHolder(UserAppAdapter adapter) {
		this.adapter = adapter;
		this.icon = null;
		this.name = null;
		this.size = null;
		this.version = null;
		this.row = null;
	}
}
