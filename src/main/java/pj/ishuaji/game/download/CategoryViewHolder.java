/*
 * Holds the label TextView of one category row, stored as that row's tag.
 */
package pj.ishuaji.game.download;

import android.widget.TextView;

final class CategoryViewHolder {
	TextView label;

	final ActCategoryGame owner;

	CategoryViewHolder(final ActCategoryGame activity) {
		this.owner = activity;
	}
}
