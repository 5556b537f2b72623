/*
 * Opens the confirm dialog for the external garbage infos built by its load runnable and attaches
 * a dismiss listener that hides the overlay and refreshes the list.
 */
package pj.ishuaji.tools.cleanGarbage;

import framework.clean.CacheType;

final class ShowExternalGarbagesDialogRunnable implements Runnable {
    
    final LoadExternalGarbagesRunnable owner;
    
    ShowExternalGarbagesDialogRunnable(LoadExternalGarbagesRunnable owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        CleanConfirmDialog dialog = new CleanConfirmDialog(owner.activity, owner.activity.externalGarbageInfos, CacheType.ExternalGarbages);
        // The listener is attached before show so that it is in place for the first dismissal.
        dialog.setOnDismissListener(new ExternalGarbagesDismissListener(this));
        dialog.show();
    }
}
