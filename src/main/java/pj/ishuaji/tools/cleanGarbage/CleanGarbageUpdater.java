package pj.ishuaji.tools.cleanGarbage;

import pj.ishuaji.R;

import framework.clean.CacheScanner;
import framework.clean.ScanController;

/**
 * Runnable that copies the scanner's five result lists into the activity, then writes their counts
 * and sizes into its views. It touches views, so it must run on the UI thread.
 */
final class CleanGarbageUpdater implements Runnable {
    final ActNewCleanGarbage activity;

    CleanGarbageUpdater(ActNewCleanGarbage groupItems) {
        activity = groupItems;
    }

    @Override
    public final void run() {
        ScanController csa = CacheScanner.getInstance(activity);
        // The lists must be stored before any count or size below, because every later line reads
        // them back from these activity fields.
        activity.cacheItems = csa.getInternalCaches();
        activity.garbageItems = csa.getGarbageFiles();
        activity.apkItems = csa.getApkFiles();
        activity.musicItems = csa.getMusicFiles();
        activity.videoItems = csa.getVideoFiles();
        // cacheCount is the raw item count, selected or not. Only the cache group keeps this count
        // separately.
        activity.cacheCount = activity.cacheItems.size();
        activity.cacheCheckedCount = ActNewCleanGarbage.countChecked(activity.cacheItems);
        activity.garbageCheckedCount = ActNewCleanGarbage.countChecked(activity.garbageItems);
        activity.apkCheckedCount = ActNewCleanGarbage.countChecked(activity.apkItems);
        activity.musicCheckedCount = ActNewCleanGarbage.countChecked(activity.musicItems);
        activity.videoCheckedCount = ActNewCleanGarbage.countChecked(activity.videoItems);
        activity.cacheSizeMb = ActNewCleanGarbage.sizeInMb(activity.cacheItems);
        activity.garbageSizeMb = ActNewCleanGarbage.sizeInMb(activity.garbageItems);
        activity.apkSizeMb = ActNewCleanGarbage.sizeInMb(activity.apkItems);
        activity.musicSizeMb = ActNewCleanGarbage.sizeInMb(activity.musicItems);
        activity.videoSizeMb = ActNewCleanGarbage.sizeInMb(activity.videoItems);
        
        // The cache and garbage rows recount with countSelected. The APK, music and video rows
        // reuse the checked counts stored above.
        String cacheAllString = activity.getString(R.string.RAM_groupCacheAll, 
                String.valueOf(ActNewCleanGarbage.countSelected(activity.cacheItems)), String.valueOf(activity.cacheItems.size()));
        activity.cacheCountText.setText(cacheAllString);
        String sizeAllString = activity.getString(R.string.RAM_groupItemSizeAll, 
                String.valueOf(ActNewCleanGarbage.totalSize(activity.cacheItems)));
        activity.cacheSizeText.setText(sizeAllString);
        // The megabyte row is the sizeInMb value with a bare "M" suffix. The formatted total from
        // totalSize is shown beside it.
        activity.cacheMbText.setText(activity.cacheSizeMb + "M");
        
        String cacheAllString2 = activity.getString(R.string.RAM_groupGarbageAll, 
                String.valueOf(ActNewCleanGarbage.countSelected(activity.garbageItems)), String.valueOf(activity.garbageItems.size()));
        activity.garbageCountText.setText(cacheAllString2);
        String sizeAllString2 = activity.getString(R.string.RAM_groupSizeAll, 
                String.valueOf(ActNewCleanGarbage.totalSize(activity.garbageItems)));
        activity.garbageSizeText.setText(sizeAllString2);
        activity.garbageMbText.setText(activity.garbageSizeMb + "M");
        
        String cacheAllString3 = activity.getString(R.string.RAM_groupAPKAll, 
                String.valueOf(activity.apkCheckedCount), String.valueOf(activity.apkItems.size()));
        activity.apkCountText.setText(cacheAllString3);
        String sizeAllString3 = activity.getString(R.string.RAM_groupAPKSizeAll, 
                String.valueOf(ActNewCleanGarbage.totalSize(activity.apkItems)));
        activity.apkSizeText.setText(sizeAllString3);
        activity.apkMbText.setText(activity.apkSizeMb + "M");
        
        String cacheAllString4 = activity.getString(R.string.RAM_groupMusicAll, 
                String.valueOf(activity.musicCheckedCount), String.valueOf(activity.musicItems.size()));
        activity.musicCountText.setText(cacheAllString4);
        String sizeAllString4 = activity.getString(R.string.RAM_groupMustcSizeAll, 
                String.valueOf(ActNewCleanGarbage.totalSize(activity.musicItems)));
        activity.musicSizeText.setText(sizeAllString4);
        activity.musicMbText.setText(activity.musicSizeMb + "M");
        
        String cacheAllString5 = activity.getString(R.string.RAM_groupVideoAll, 
                String.valueOf(activity.videoCheckedCount), String.valueOf(activity.videoItems.size()));
        activity.videoCountText.setText(cacheAllString5);
        String sizeAllString5 = activity.getString(R.string.RAM_groupVideoSizeAll, 
                String.valueOf(ActNewCleanGarbage.totalSize(activity.videoItems)));
        activity.videoSizeText.setText(sizeAllString5);
        activity.videoMbText.setText(activity.videoSizeMb + "M");
    }
}
