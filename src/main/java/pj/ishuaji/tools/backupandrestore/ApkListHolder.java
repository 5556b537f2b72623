/*
 * Caches the child views of one app row so ApkListAdapter2 can rebind a recycled row without
 * looking them up again.
 */
package pj.ishuaji.tools.backupandrestore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ApkListHolder {
	TextView nameView;
	TextView sizeView;
	TextView dateView;
	ImageView iconView;
	View backgroundView;

	final ApkListAdapter2 adapter;
	
	ApkListHolder(ApkListAdapter2 parameter) {
		this.adapter = parameter;
	}
}
