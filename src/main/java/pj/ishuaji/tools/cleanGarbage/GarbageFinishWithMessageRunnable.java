/*
 * Closes the garbage screen with no transition animation, then shows the given message as a toast
 * using that screen as the context.
 */
package pj.ishuaji.tools.cleanGarbage;

import pj.ishuaji.util.Utils;

final class GarbageFinishWithMessageRunnable implements Runnable {
    
    final ActNewCleanGarbage activity;
    private final String message;
    
    GarbageFinishWithMessageRunnable(ActNewCleanGarbage activity, String message) {
        this.activity = activity;
        this.message = message;
    }
    
    @Override
    public void run() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
        Utils.showToast(activity, message);
    }
}
