/*
 * Bridges a framework scan to this package's ScanCallback. A start becomes onStart, a busy scan
 * becomes the Operating result and a failure becomes the Unknown result. A finished scan
 * immediately starts scanner.clean with a ScanResultHandler, which reads sizes back from the
 * scanner instead of from the lists passed in here.
 */
package pj.ishuaji.tools.cleanGarbage;

import framework.clean.CacheItem;
import framework.clean.ScanController;

import java.util.List;

final class GarbageScanListener implements framework.clean.ScanCallback {
   final CleanCheckRunnable owner;
   private final ScanController scanner;
   private final ScanCallback listener;

   GarbageScanListener(CleanCheckRunnable owner, ScanCallback listener, ScanController scanner) {
      this.owner = owner;
      this.listener = listener;
      this.scanner = scanner;
   }

   // Once scanning is done, start cleaning and report the result through ScanResultHandler.
   @Override
   public final void onScanFinished(List cacheItems, List garbageItems) {
      this.scanner.clean(true, new ScanResultHandler(this, this.scanner, this.listener));
   }

   @Override
   public final void onScanStarted() {
      this.listener.onStart();
   }

   @Override
   public final void onItemFound(CacheItem item, long current, long total) {
   }

   @Override
   public final void onScanBusy() {
      this.listener.onResult(CleanStatus.Operating);
   }

   @Override
   public final void onScanFailed() {
      this.listener.onResult(CleanStatus.Unknown);
   }
}
