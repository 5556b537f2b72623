/*
 * Opens the confirm dialog for the internal cache infos built by its load runnable and attaches a
 * dismiss listener that hides the overlay and refreshes the list.
 */
package pj.ishuaji.tools.cleanGarbage;

import framework.clean.CacheType;

final class ShowInternalCachesDialogRunnable implements Runnable {
    
    final LoadInternalCachesRunnable owner;
    
    ShowInternalCachesDialogRunnable(LoadInternalCachesRunnable owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        CleanConfirmDialog dialog = new CleanConfirmDialog(owner.activity, owner.activity.internalCacheInfos, CacheType.InternalCaches);
        // The listener is attached before show so that it is in place for the first dismissal.
        dialog.setOnDismissListener(new InternalCachesDismissListener(this));
        dialog.show();
    }
}
