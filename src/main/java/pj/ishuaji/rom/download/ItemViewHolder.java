/*
 * Holds the icon and two text views of one list row, together with the LocalRomAdapter that owns
 * the row.
 */
package pj.ishuaji.rom.download;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ItemViewHolder for the list
 */
final class ItemViewHolder {
	final LocalRomAdapter owner;

	ItemViewHolder(LocalRomAdapter owner) {
		this.owner = owner;
	}

	ImageView icon;
	TextView title;
	TextView subtitle;
}
