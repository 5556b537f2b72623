/*
 * Holds the views of one soft list row, together with the SoftNetAdapter that created it; the byte
 * argument of the package constructor is ignored.
 */
package pj.ishuaji.soft.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class SoftItemHolder {
	ImageView badgeIcon;

	TextView title;

	TextView subtitle;

	TextView sizeText;

	TextView statusText;

	ImageView icon;

	View arrowIcon;

	View progressView;

	ImageView actionView;

	private SoftItemHolder(SoftNetAdapter adapter) {
		aContext = adapter;
	}

	SoftItemHolder(SoftNetAdapter adapter, byte ignored) {
		this(adapter);
	}

	final SoftNetAdapter aContext;
}
