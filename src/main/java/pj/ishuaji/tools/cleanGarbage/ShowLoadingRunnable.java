/*
 * Posted to the dialog's handler to hide the content view and show the loading view. The
 * constructor posts it, and LoadItemsRunnable posts it again.
 */
package pj.ishuaji.tools.cleanGarbage;
import android.view.View;

final class ShowLoadingRunnable implements Runnable {
   final CleanConfirmDialog dialog;

   ShowLoadingRunnable(CleanConfirmDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      this.dialog.contentView.setVisibility(View.GONE);
      this.dialog.loadingView.setVisibility(View.VISIBLE);
   }
}
