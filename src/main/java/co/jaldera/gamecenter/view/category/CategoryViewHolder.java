/*
 * Caches a grid cell's preview and caption views in the cell's tag so recycled cells skip the
 * lookups.
 */
package co.jaldera.gamecenter.view.category;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryViewHolder {

	final CategoryGridAdapter owner;
	
	ImageView preview;
	TextView name;
	
	CategoryViewHolder(CategoryGridAdapter owner) {
		this.owner = owner;
	}
	
}
