/*
 * A Runnable that, when run, opens the screen described by the given intent and then closes the
 * cleaning screen.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.content.Intent;

final class ActivityLauncher implements Runnable {
    
    final ActCleanning activity;
    
    private final Intent intent;
    
    ActivityLauncher(ActCleanning activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
    
    @Override
    public void run() {
        activity.startActivity(intent);
        activity.finish();
        // Called after finish so that the switch plays no transition, since zero means no
        // animation resource.
        activity.overridePendingTransition(0, 0);
    }
}
