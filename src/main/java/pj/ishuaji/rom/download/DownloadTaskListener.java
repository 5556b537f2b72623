/*
 * Forwards download-manager task events to RomDownloadController, so the count is recomputed
 * whenever a task starts, completes, fails, pauses or is cancelled. The task argument is not read;
 * refreshCount rescans the whole task list each time.
 */
package pj.ishuaji.rom.download;

import cn.seltavex.framework.download2.DownloadObserver;
import cn.seltavex.framework.download.DownloadTask;

final class DownloadTaskListener implements DownloadObserver {
   final RomDownloadController controller;

   DownloadTaskListener(RomDownloadController controller) {
      this.controller = controller;
   }

   @Override
   public final void onStart(DownloadTask task) {
      this.controller.refreshCount();
   }

   /**
    * Progress events do not trigger a recount, so frequent progress updates cost no task-list
    * scan.
    */
   @Override
   public final void onProgress(DownloadTask task) {
   }

   @Override
   public final void onComplete(DownloadTask task) {
      this.controller.refreshCount();
   }

   @Override
   public final void onError(DownloadTask task) {
      this.controller.refreshCount();
   }

   @Override
   public final void onPause(DownloadTask task) {
      this.controller.refreshCount();
   }

   @Override
   public final void onCancel(DownloadTask task) {
      this.controller.refreshCount();
   }
}
