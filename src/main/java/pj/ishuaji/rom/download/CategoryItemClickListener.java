/*
 * Handles taps on category rows. Picking a category different from the stored one makes it current
 * for both ActCategoryRom.categoryStore and FragDownloadRomNet.category, and moves the adapter
 * highlight to it.
 */
package pj.ishuaji.rom.download;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class CategoryItemClickListener implements OnItemClickListener {
   final ActCategoryRom activity;

   CategoryItemClickListener(ActCategoryRom activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // Any other tap, whether past the end of the list or on the category already stored, falls
      // back to the first entry. That fallback needs a non-empty list, and this branch leaves
      // FragDownloadRomNet.category unchanged.
      if (position < this.activity.categories.size() && this.activity.categories.get(position) != ActCategoryRom.categoryStore) {
         ActCategoryRom.categoryStore = (RomCategory)this.activity.categories.get(position);
         this.activity.adapter.setSelected(position);
         FragDownloadRomNet.category = ActCategoryRom.categoryStore;
      } else {
         ActCategoryRom.categoryStore = (RomCategory)this.activity.categories.get(0);
         this.activity.adapter.setSelected(0);
      }

      // The redraw is needed because setSelected only records the index.
      this.activity.adapter.notifyDataSetChanged();
   }
}
