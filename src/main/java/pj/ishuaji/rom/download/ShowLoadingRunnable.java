/*
 * Runnable that hides the first two views and shows the third, the same switch ShowEmptyRunnable
 * makes, with the caller choosing the views. Each view must be non-null when it runs.
 */
package pj.ishuaji.rom.download;

import android.view.View;

final class ShowLoadingRunnable implements Runnable {
   final FragDownloadRomLocal fragment;
   private final View firstView;
   private final View secondView;
   private final View thirdView;

   ShowLoadingRunnable(FragDownloadRomLocal fragment, View firstView, View secondView, View thirdView) {
      this.fragment = fragment;
      this.firstView = firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
   }

   @Override
   public final void run() {
      this.firstView.setVisibility(View.GONE);
      this.secondView.setVisibility(View.GONE);
      this.thirdView.setVisibility(View.VISIBLE);
   }
}
