/*
 * Click handler that passes any click on its view to ActCategoryRom.finishWithResult; it does not
 * inspect which view was clicked.
 */
package pj.ishuaji.rom.download;

import android.view.View;
import android.view.View.OnClickListener;

final class CategoryClickListener implements OnClickListener {
   final ActCategoryRom activity;

   CategoryClickListener(ActCategoryRom activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finishWithResult();
   }
}
