/*
 * Holds the widgets of one download list row and the DownloadingAdapter passed in as its owner;
 * the view fields start out null and are assigned elsewhere.
 */
package pj.ishuaji.downloading;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class ViewHolder {
	final DownloadingAdapter owner;
	
	TextView statusView;
	TextView nameView;
	TextView sizeView;
	TextView percentView;
	ImageView iconView;
	ImageView actionIcon;
	ProgressBar progressBar;
	View rootView;
	ViewHolder(DownloadingAdapter owner) {
		super();
		this.owner = owner;
	}
}
