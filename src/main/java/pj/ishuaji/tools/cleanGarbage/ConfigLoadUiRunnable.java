package pj.ishuaji.tools.cleanGarbage;

import android.view.View;

/**
 * Shows the loading overlay while the share texts load and hides it once they are loaded or
 * failed.
 */
final class ConfigLoadUiRunnable implements Runnable {
    final ActNewCleanGarbage activity;
    private final boolean loading;

    ConfigLoadUiRunnable(ActNewCleanGarbage activity, boolean loading) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public void run() {
        activity.loadingOverlay.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
