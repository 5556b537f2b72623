package pj.ishuaji.rom.download;

import framework.view.dialog.DialogListener;

/**
 * Confirming reloads the local list through the controller. Cancelling does nothing.
 */
final class LocalRefreshListener implements DialogListener {
   final FragDownloadRomLocal fragment;

   LocalRefreshListener(FragDownloadRomLocal fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onConfirm() {
      this.fragment.controller.loadRomList();
   }

   @Override
   public final void onCancel() {
   }
}
