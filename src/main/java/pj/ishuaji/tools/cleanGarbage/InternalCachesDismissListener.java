/*
 * When the internal cache confirm dialog closes, hides the screen's loading overlay and refreshes
 * the internal cache display.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.content.DialogInterface;
import android.view.View;

final class InternalCachesDismissListener implements DialogInterface.OnDismissListener {
    
    final ShowInternalCachesDialogRunnable owner;
    
    InternalCachesDismissListener(ShowInternalCachesDialogRunnable owner) {
        this.owner = owner;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reaches the screen through the show runnable and then through its load runnable.
        owner.owner.activity.loadingOverlay.setVisibility(View.GONE);
        owner.owner.activity.refreshInternalCaches();
    }
}
