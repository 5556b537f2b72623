/*
 * Runs on the dialog's UI handler after loading and fills the dialog. It writes the checked and
 * total counts, the total size of all items and the select-all state. It then attaches a new
 * CleanItemAdapter with the dialog as click listener, sets a title chosen by CacheType, and swaps
 * the loading view for the content.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.widget.TextView;
import android.view.View;

import framework.clean.CacheType;

final class ShowContentRunnable implements Runnable {
   private static int[] cleanTypeOrdinals;
   final CleanConfirmDialog dialog;

   ShowContentRunnable(CleanConfirmDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      String countLabel = String.format(this.dialog.getContext().getResources().getString(2131231718), new Object[]{String.valueOf(this.dialog.checkedCount)});
      this.dialog.countText.setText(countLabel);
      // sizeText shows the item count, not bytes.
      String totalLabel = String.format(this.dialog.getContext().getResources().getString(2131231719), new Object[]{String.valueOf(this.dialog.totalCount)});
      this.dialog.sizeText.setText(totalLabel);
      TextView totalSizeView = this.dialog.totalSizeText;

      // Shows every item's size, ticked or not, as "共" plus megabytes plus "M"; refreshSummary
      // later replaces this with the checked size.
      StringBuilder builder = (new StringBuilder("共")).append(CleanConfirmDialog.totalSizeInMb(this.dialog.items));
      builder = builder.append("M");
      totalSizeView.setText(builder.toString());
      if(this.dialog.checkedCount == this.dialog.totalCount) {
         this.dialog.selectAllBox.setChecked(true);
      } else {
         this.dialog.selectAllBox.setChecked(false);
      }

      this.dialog.adapter = new CleanItemAdapter(this.dialog, this.dialog.getContext(), this.dialog.items);
      this.dialog.listView.setAdapter(this.dialog.adapter);
      this.dialog.listView.setOnItemClickListener(this.dialog);
      // Titles use the same case numbers as the adapter; EmptyDir and unmapped types keep the
      // title the layout already had.
      switch(cleanTypeOrdinalMap()[this.dialog.cleanType.ordinal()]) {
      case 1:
         this.dialog.titleText.setText(2131231722);
         break;
      case 2:
         this.dialog.titleText.setText(2131231723);
         break;
      case 3:
      default:
         break;
      case 4:
         this.dialog.titleText.setText(2131231725);
         break;
      case 5:
         this.dialog.titleText.setText(2131231726);
         break;
      case 6:
         this.dialog.titleText.setText(2131231727);
      }

      // Content becomes visible only after the adapter and labels are set, so the list never
      // appears half-filled.
      this.dialog.contentView.setVisibility(View.VISIBLE);
      this.dialog.loadingView.setVisibility(View.GONE);
   }

   // Maps CacheType ordinals to the case numbers used in run.
   private static int[] cleanTypeOrdinalMap() {
      // Third copy of the lazy CacheType table, with identical numbers. Title, row layout and
      // broadcast extra stay consistent only while all three copies agree.
      int[] ordinals = cleanTypeOrdinals;
      if(ordinals == null) {
         ordinals = new int[CacheType.values().length];

         try {
            ordinals[CacheType.EmptyDir.ordinal()] = 3;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            ordinals[CacheType.ExternalApkFiles.ordinal()] = 4;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            ordinals[CacheType.ExternalGarbages.ordinal()] = 2;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            ordinals[CacheType.ExternalMusicFiles.ordinal()] = 5;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            ordinals[CacheType.ExternalVedioFiles.ordinal()] = 6;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            ordinals[CacheType.InternalCaches.ordinal()] = 1;
         } catch (NoSuchFieldError ignored) {
         }

         cleanTypeOrdinals = ordinals;
      }

      return ordinals;
   }
}
