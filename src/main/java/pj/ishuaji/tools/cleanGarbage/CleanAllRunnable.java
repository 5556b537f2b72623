/*
 * Starts a clean through the shared scanner instance, with the garbage screen passed along for the
 * scanner to report to.
 */
package pj.ishuaji.tools.cleanGarbage;

import framework.clean.CacheScanner;

final class CleanAllRunnable implements Runnable {
    
    final ActNewCleanGarbage activity;
    
    /**
     * Set to true by the only constructor, so external storage is always included.
     */
    private final boolean external;
    
    CleanAllRunnable(ActNewCleanGarbage activity) {
        this.activity = activity;
        external = true;
    }
    
    @Override
    public void run() {
        CacheScanner.getInstance(activity.getApplicationContext()).clean(external, activity);
    }
}
