/*
 * Closes the cleaning screen with no transition animation, then shows the given message as a toast
 * using that screen as its context.
 */
package pj.ishuaji.tools.cleanGarbage;

import pj.ishuaji.util.Utils;

final class FinishWithMessageRunnable implements Runnable {
    
    final ActCleanning activity;
    private final String message;
    
    FinishWithMessageRunnable(ActCleanning activity, String message) {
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
