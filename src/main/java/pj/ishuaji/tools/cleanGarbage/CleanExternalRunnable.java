/*
 * Starts a clean through the shared scanner for the cleaning screen, using the launching intent to
 * decide whether external storage is included.
 */
package pj.ishuaji.tools.cleanGarbage;

import framework.clean.CacheScanner;

final class CleanExternalRunnable implements Runnable {
    
    final ActCleanning activity;
    
    CleanExternalRunnable(ActCleanning activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // Defaults to true when the intent carries no such extra.
        boolean cleanExternal = activity.getIntent().getBooleanExtra("pj.ishuaji.key.CleanExternal", true);
        CacheScanner.getInstance(activity.getApplicationContext()).clean(cleanExternal, activity);
    }
}
