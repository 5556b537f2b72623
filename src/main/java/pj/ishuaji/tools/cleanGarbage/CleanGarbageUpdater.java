/*
 * Fills the clean-garbage screen with the scanner's current results. It copies five item lists
 * (internal caches, garbage, APKs, music, video) from the CacheScanner singleton into
 * ActNewCleanGarbage, then stores each group's selected count and selected size in MB. Next it
 * writes the count and size labels for each group and switches the screen to its clean action. It
 * sets views, so it has to run on the UI thread.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.view.View;

import pj.ishuaji.R;

import framework.clean.CacheScanner;
import framework.clean.ScanController;

final class CleanGarbageUpdater implements Runnable {
    final ActNewCleanGarbage activity;

    CleanGarbageUpdater(ActNewCleanGarbage groupItems) {
        activity = groupItems;
    }

    @Override
    public final void run() {
        // Each list is read once here, and every count and size below is derived from these stored
        // references. A later change to an item's selected flag is not reflected in the stored
        // counts until they are recomputed.
        ScanController scanner = CacheScanner.getInstance(activity);
        activity.cacheItems = scanner.getInternalCaches();
        activity.garbageItems = scanner.getGarbageFiles();
        activity.apkItems = scanner.getApkFiles();
        activity.musicItems = scanner.getMusicFiles();
        activity.videoItems = scanner.getVideoFiles();
        // cacheCount holds the total number of cache items, while the *CheckedCount fields count
        // only selected items. Example: 3 selected out of 5 gives cacheCount 5 and
        // cacheCheckedCount 3.
        activity.cacheCount = activity.cacheItems.size();
        activity.cacheCheckedCount = ActNewCleanGarbage.countSelectedItems(activity.cacheItems);
        activity.garbageCheckedCount = ActNewCleanGarbage.countSelectedItems(activity.garbageItems);
        activity.apkCheckedCount = ActNewCleanGarbage.countSelectedItems(activity.apkItems);
        activity.musicCheckedCount = ActNewCleanGarbage.countSelectedItems(activity.musicItems);
        activity.videoCheckedCount = ActNewCleanGarbage.countSelectedItems(activity.videoItems);
        // The *SizeMb fields sum only the selected items and feed the "M" labels. The size-all
        // labels below use sumAllMb over every item, so a group can show a larger total than its
        // selected MB.
        activity.cacheSizeMb = ActNewCleanGarbage.sumSelectedItemsMb(activity.cacheItems);
        activity.garbageSizeMb = ActNewCleanGarbage.sumSelectedItemsMb(activity.garbageItems);
        activity.apkSizeMb = ActNewCleanGarbage.sumSelectedItemsMb(activity.apkItems);
        activity.musicSizeMb = ActNewCleanGarbage.sumSelectedItemsMb(activity.musicItems);
        activity.videoSizeMb = ActNewCleanGarbage.sumSelectedItemsMb(activity.videoItems);
        
        // Each count label takes two arguments, the selected count then the total. For caches and
        // garbage the selected count is recomputed here rather than read from the stored field,
        // which gives the same value.
        String cacheAllString = activity.getString(R.string.RAM_groupCacheAll, 
                String.valueOf(ActNewCleanGarbage.countSelectedItems(activity.cacheItems)), String.valueOf(activity.cacheItems.size()));
        activity.cacheCountText.setText(cacheAllString);
        String sizeAllString = activity.getString(R.string.RAM_groupItemSizeAll, 
                String.valueOf(ActNewCleanGarbage.sumAllMb(activity.cacheItems)));
        activity.cacheSizeText.setText(sizeAllString);
        activity.cacheMbText.setText(activity.cacheSizeMb + "M");
        
        String cacheAllString2 = activity.getString(R.string.RAM_groupGarbageAll, 
                String.valueOf(ActNewCleanGarbage.countSelectedItems(activity.garbageItems)), String.valueOf(activity.garbageItems.size()));
        activity.garbageCountText.setText(cacheAllString2);
        String sizeAllString2 = activity.getString(R.string.RAM_groupSizeAll, 
                String.valueOf(ActNewCleanGarbage.sumAllMb(activity.garbageItems)));
        activity.garbageSizeText.setText(sizeAllString2);
        activity.garbageMbText.setText(activity.garbageSizeMb + "M");
        
        // The APK, music and video labels reuse the checked counts already stored above.
        String cacheAllString3 = activity.getString(R.string.RAM_groupAPKAll, 
                String.valueOf(activity.apkCheckedCount), String.valueOf(activity.apkItems.size()));
        activity.apkCountText.setText(cacheAllString3);
        String sizeAllString3 = activity.getString(R.string.RAM_groupAPKSizeAll, 
                String.valueOf(ActNewCleanGarbage.sumAllMb(activity.apkItems)));
        activity.apkSizeText.setText(sizeAllString3);
        activity.apkMbText.setText(activity.apkSizeMb + "M");
        
        String cacheAllString4 = activity.getString(R.string.RAM_groupMusicAll, 
                String.valueOf(activity.musicCheckedCount), String.valueOf(activity.musicItems.size()));
        activity.musicCountText.setText(cacheAllString4);
        String sizeAllString4 = activity.getString(R.string.RAM_groupMustcSizeAll, 
                String.valueOf(ActNewCleanGarbage.sumAllMb(activity.musicItems)));
        activity.musicSizeText.setText(sizeAllString4);
        activity.musicMbText.setText(activity.musicSizeMb + "M");
        
        String cacheAllString5 = activity.getString(R.string.RAM_groupVideoAll, 
                String.valueOf(activity.videoCheckedCount), String.valueOf(activity.videoItems.size()));
        activity.videoCountText.setText(cacheAllString5);
        String sizeAllString5 = activity.getString(R.string.RAM_groupVideoSizeAll, 
                String.valueOf(ActNewCleanGarbage.sumAllMb(activity.videoItems)));
        activity.videoSizeText.setText(sizeAllString5);
        activity.videoMbText.setText(activity.videoSizeMb + "M");
        // 扫描完成后由操作按钮开始清理
        activity.statusText.setVisibility(View.GONE);
        activity.actionButton.setVisibility(View.VISIBLE);
        activity.actionButton.setText(activity.getString(R.string.scan_result_clean));
        activity.actionButton.setOnClickListener(new ActionClickListener(activity));
    }
}
