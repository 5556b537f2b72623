/*
 * Handles taps in the category picker. Choosing a different category marks it selected, highlights
 * its group and stores it in FragGameNet's static categoryFilter; then the adapter redraws and the
 * owner finishes with a result.
 */
package pj.ishuaji.game.download;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class CategoryItemListener implements AdapterView.OnItemClickListener {
	final ActCategoryGame owner;

	CategoryItemListener(ActCategoryGame act) {
		this.owner = act;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int pos,
			long id) {
		List dataList = owner.adapter.getItems();
		// Identity check: this acts only when the adapter holds the owner's categories list
		// itself; otherwise the tap just redraws and finishes.
		if (dataList == owner.categories) {
			if (pos < owner.categories.size()
					&& owner.categories.get(pos) != owner.selectedCategory) {
				owner.selectedCategory = (GameCategory) owner.categories
						.get(pos);
				owner.adapter.setSelected(owner.selectedCategory.group);
				FragGameNet.categoryFilter = owner.selectedCategory;
			} else {
				owner.selectedCategory = (GameCategory) owner.categories
						.get(0);
				owner.adapter.setSelected(owner.selectedCategory.group);
			}
		}
		owner.adapter.notifyDataSetChanged();
		owner.finishWithResult();
	}
}
