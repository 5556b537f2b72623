package pj.ishuaji.tools.cleanGarbage;

import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import framework.clean.CacheItem;
import framework.clean.CacheType;

/**
 * Builds the item infos of one category off the UI thread, then opens CleanConfirmDialog for them;
 * closing it hides the loading overlay and refreshes the category rows.
 */
final class CategoryDialogRunnable implements Runnable, DialogInterface.OnDismissListener {
    final ActNewCleanGarbage activity;
    private final List items;
    private final CacheType type;
    private final List infos = new ArrayList();
    private boolean built;

    CategoryDialogRunnable(ActNewCleanGarbage activity, List items, CacheType type) {
        this.activity = activity;
        this.items = items;
        this.type = type;
    }

    @Override
    public void run() {
        if (!built) {
            built = true;
            if (items != null) {
                for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                    infos.add(CleanItemInfo.createInfo((CacheItem) iterator.next(), type, activity.getApplicationContext()));
                }
            }
            activity.runOnUiThread(this);
        } else {
            CleanConfirmDialog dialog = new CleanConfirmDialog(activity, infos, type);
            dialog.setOnDismissListener(this);
            dialog.show();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.loadingOverlay.setVisibility(View.GONE);
        activity.refreshExternalGarbages();
    }
}
