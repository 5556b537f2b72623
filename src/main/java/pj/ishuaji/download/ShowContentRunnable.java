/*
 * Hides two views and shows a third; ActDownload.onSuccess passes loading_view and try_load to
 * hide and error_view to show, so each new load starts from that state.
 */
package pj.ishuaji.download;

import android.view.View;

final class ShowContentRunnable implements Runnable {

    private final View firstView;
    private final View secondView;
    private final View shownView;
    final ActDownload activity;

    ShowContentRunnable(ActDownload activity, View firstView, View secondView, View shownView) {
        this.activity = activity;
        this.firstView = firstView;
        this.secondView = secondView;
        this.shownView = shownView;
    }

    @Override
    public void run() {
        this.firstView.setVisibility(View.GONE);
        this.secondView.setVisibility(View.GONE);
        this.shownView.setVisibility(View.VISIBLE);
    }

}
