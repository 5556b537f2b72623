/*
 * Turns the screen's internal cache items into display infos on first use, then posts to the UI
 * thread to show the confirm dialog for them.
 */
package pj.ishuaji.tools.cleanGarbage;

import java.util.ArrayList;

import framework.clean.CacheItem;
import framework.clean.CacheType;

final class LoadInternalCachesRunnable implements Runnable {
    
    final ActNewCleanGarbage activity;
    
    LoadInternalCachesRunnable(ActNewCleanGarbage activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // Later runs reuse the list that is already built, and setting the list back to null makes
        // the next run rebuild it.
        if (activity.internalCacheInfos == null) {
            activity.internalCacheInfos = new ArrayList<>();
            
            for (CacheItem item : activity.internalCaches) {
                activity.internalCacheInfos.add(CleanItemInfo.createInfo(item, CacheType.InternalCaches, activity.getApplicationContext()));
            }
        }
        
        // The dialog is shown through runOnUiThread because it is a view operation.
        activity.runOnUiThread(new ShowInternalCachesDialogRunnable(this));
    }
}
