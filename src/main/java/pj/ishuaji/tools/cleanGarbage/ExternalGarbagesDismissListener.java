/*
 * When the external garbage confirm dialog closes, hides the screen's loading overlay and
 * refreshes the external garbage display.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.content.DialogInterface;
import android.view.View;

final class ExternalGarbagesDismissListener implements DialogInterface.OnDismissListener {
    
    final ShowExternalGarbagesDialogRunnable owner;
    
    ExternalGarbagesDismissListener(ShowExternalGarbagesDialogRunnable owner) {
        this.owner = owner;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reaches the screen through the show runnable and then through its load runnable.
        owner.owner.activity.loadingOverlay.setVisibility(View.GONE);
        owner.owner.activity.refreshExternalGarbages();
    }
}
