package pj.ishuaji.rom.download;

import framework.view.dialog.DialogListener;

/**
 * Confirming closes the screen through the controller. Cancelling does nothing.
 */
final class LocalRefreshListener implements DialogListener {
   final FragDownloadRomLocal fragment;

   LocalRefreshListener(FragDownloadRomLocal fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onConfirm() {
      this.fragment.controller.finishWithResult();
   }

   @Override
   public final void onCancel() {
   }
}
