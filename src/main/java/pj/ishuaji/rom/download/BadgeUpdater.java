/*
 * Shows a download count on a badge TextView: hidden when the count is zero or less, the digit
 * itself for one to nine, and "n" for ten or more.
 */
package pj.ishuaji.rom.download;

import android.view.View;
import android.widget.TextView;

final class BadgeUpdater implements Runnable {
   final ActDownloadRom activity;
   private final TextView badgeView;
   private final int count;

   BadgeUpdater(ActDownloadRom activity, int count, TextView badgeView) {
      this.activity = activity;
      this.count = count;
      this.badgeView = badgeView;
   }

   @Override
   public final void run() {
      // A zero or negative count hides the badge entirely rather than showing "0".
      if (this.count <= 0) {
         this.badgeView.setVisibility(View.GONE);
      } else {
         // Any count of two or more digits becomes the single letter "n". For example, 12 shows
         // "n" while 7 shows "7".
         if (this.count >= 10) {
            this.badgeView.setText("n");
         } else {
            this.badgeView.setText(String.valueOf(this.count));
         }

         this.badgeView.setVisibility(View.VISIBLE);
      }

   }
}
