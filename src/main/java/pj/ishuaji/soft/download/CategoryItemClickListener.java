/*
 * Handles taps in the category picker. It records the tapped category both on the activity and in
 * the static FragSoftNet.allCategory that list loads read, updates the adapter's highlight, and
 * then finishes the picker on every tap.
 */
package pj.ishuaji.soft.download;

import android.view.View;
import android.widget.AdapterView;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	final ActCategorySoft activity;

	CategoryItemClickListener(ActCategorySoft activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		ActCategorySoft localActCategorySoft = CategoryItemClickListener.this.activity;
		// selectedCategory starts null, so the first in-range tap takes this branch. For example,
		// tapping position 3 makes FragSoftNet.allCategory the SortOption with id 3, and later
		// loads pass 3 as their category id. Positions past the list, or a repeat tap on the same
		// object, clear the selection and highlight row 0.
		if ((paramInt < localActCategorySoft.categories.size())
				&& (CategoryItemClickListener.this.activity.categories.get(paramInt) != CategoryItemClickListener.this.activity.selectedCategory)) {
			CategoryItemClickListener.this.activity.selectedCategory = ((SortOption) CategoryItemClickListener.this.activity.categories
					.get(paramInt));
			ActCategorySoft localActCategorySoft2 = CategoryItemClickListener.this.activity;
			SortOptionAdapter localSortOptionAdapter2 = localActCategorySoft2.adapter;
			localSortOptionAdapter2.setSelected(paramInt);
			FragSoftNet.allCategory = CategoryItemClickListener.this.activity.selectedCategory;
		} else {
			CategoryItemClickListener.this.activity.selectedCategory = null;
			ActCategorySoft localActCategorySoft3 = CategoryItemClickListener.this.activity;
			SortOptionAdapter localSortOptionAdapter3 = localActCategorySoft3.adapter;
			localSortOptionAdapter3.setSelected(0);
		}
		ActCategorySoft localActCategorySoft4 = CategoryItemClickListener.this.activity;
		SortOptionAdapter localSortOptionAdapter4 = localActCategorySoft4.adapter;
		localSortOptionAdapter4.notifyDataSetChanged();
		CategoryItemClickListener.this.activity.finishWithResult();
	}
}
