/*
 * Receives the outcome of scanner.clean. On finish it derives three byte totals from the scanner's
 * internal caches and garbage files, records the clean time and passes the totals to the
 * ScanCallback. On error it turns the CleanError into a CleanStatus result. Start and progress
 * events are ignored.
 */
package pj.ishuaji.tools.cleanGarbage;

import framework.clean.CacheItem;
import framework.clean.CleanError;
import framework.clean.CleanListener;
import framework.clean.ScanController;

import java.util.Iterator;
import java.util.List;

import pj.ishuaji.core.SharedPrefsSettings;

final class ScanResultHandler implements CleanListener {
   /**
    * Lazily built table from CleanError ordinal to case number, used by onError.
    */
   private static int[] errorOrdinalCache;
   final GarbageScanListener parent;
   private final ScanController scanner;
   private final ScanCallback callback;

   ScanResultHandler(GarbageScanListener parent, ScanController scanner, ScanCallback callback) {
      this.parent = parent;
      this.scanner = scanner;
      this.callback = callback;
   }

   @Override
   public final void onFinish() {
      long otherSize = 0L;
      ScanController controller = this.scanner;
      List cacheItems = controller.getInternalCaches();
      List garbageItems = controller.getGarbageFiles();
      // totalSize counts the selected internal caches plus every garbage file, selected or not.
      long totalSize = 0L;

      CacheItem item;
      for(Iterator cacheIterator = cacheItems.iterator(); cacheIterator.hasNext(); ) {
         item = (CacheItem)cacheIterator.next();
         if(item.selected) {
            totalSize += item.size;
         }
      }

      // The update clause adds the size of the item just read in the body, so each garbage entry
      // is counted once.
      for(Iterator garbageIterator = garbageItems.iterator(); garbageIterator.hasNext(); totalSize += item.size) {
         item = (CacheItem)garbageIterator.next();
      }

      // selectedSize and otherSize split totalSize into selected internal caches and all garbage
      // files. With selected caches of 30 and 20, an unselected cache of 10 and garbage of 5 and
      // 5, they come out as 50 and 10, and totalSize as 60.
      Iterator selectedIterator = this.scanner.getInternalCaches().iterator();

      long selectedSize;
      for(selectedSize = 0L; selectedIterator.hasNext(); ) {
         item = (CacheItem)selectedIterator.next();
         if(item.selected) {
            selectedSize += item.size;
         }
      }

      Iterator otherIterator = this.scanner.getGarbageFiles().iterator();

      for(; otherIterator.hasNext(); otherSize += item.size) {
         item = (CacheItem)otherIterator.next();
      }

      // The last clean time is stored before the callback runs, so it is set even if onSizesUpdated
      // throws.
      SharedPrefsSettings.getInstance(this.parent.owner.holder.context).setLastCleanGarbageTime(System.currentTimeMillis());
      this.callback.onSizesUpdated(selectedSize, otherSize, totalSize);
   }

   @Override
   public final void onStart(int progress) {
   }

   @Override
   public final void onProgress(int current, int total) {
   }

   @Override
   public final void onError(CleanError error) {
      // Unroot and NoSDCard map to matching statuses, while NotScan and Unknown both become
      // Unknown. Any other error value sits at 0 in the table and produces no callback.
      switch(errorOrdinalMap()[error.ordinal()]) {
      case 1:
         this.callback.onResult(CleanStatus.Unroot);
         return;
      case 2:
         this.callback.onResult(CleanStatus.NoSDCard);
         return;
      case 3:
         this.callback.onResult(CleanStatus.Unknown);
         return;
      case 4:
         this.callback.onResult(CleanStatus.Unknown);
      default:
      }
   }

   // Maps CleanError ordinals to the case numbers used in onError.
   private static int[] errorOrdinalMap() {
      // Built once and cached; each constant is guarded, so a missing one leaves its slot at 0.
      int[] ordinals = errorOrdinalCache;
      if(ordinals == null) {
         ordinals = new int[CleanError.values().length];

         try {
            ordinals[CleanError.NoSDCard.ordinal()] = 2;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            ordinals[CleanError.NotScan.ordinal()] = 3;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            ordinals[CleanError.Unknown.ordinal()] = 4;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            ordinals[CleanError.Unroot.ordinal()] = 1;
         } catch (NoSuchFieldError ignored) {
         }

         errorOrdinalCache = ordinals;
      }

      return ordinals;
   }
}
