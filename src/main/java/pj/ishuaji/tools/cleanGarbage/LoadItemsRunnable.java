/*
 * Runs on the worker thread started by the dialog constructor. It sorts ExternalApkFiles lists so
 * that "未知" names come last, fills the dialog's counts and sizes, then posts ShowContentRunnable.
 */
package pj.ishuaji.tools.cleanGarbage;

import framework.clean.CacheType;

import java.util.Collections;

final class LoadItemsRunnable implements Runnable {
   final CleanConfirmDialog dialog;

   LoadItemsRunnable(CleanConfirmDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      this.dialog.showLoading();
      UnknownLastComparator comparator = new UnknownLastComparator(this);
      if(this.dialog.cleanType == CacheType.ExternalApkFiles) {
         Collections.sort(this.dialog.items, comparator);
      }

      this.dialog.totalCount = this.dialog.items.size();
      this.dialog.checkedCount = CleanConfirmDialog.countSelected(this.dialog.items);
      this.dialog.checkedSize = CleanConfirmDialog.sumSelectedSize(this.dialog.items);
      // totalSize starts equal to checkedSize and becomes the baseline for the broadcast
      // difference.
      this.dialog.totalSize = CleanConfirmDialog.sumSelectedSize(this.dialog.items);
      this.dialog.showContent();
   }
}
