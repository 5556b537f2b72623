/*
 * Shows the first view and hides the other two. ActDownload.showLoading, reached when a result
 * fails isResultOk, passes try_load to show and passes error_view and loading_view to hide, which
 * puts the retry view on screen.
 */
package pj.ishuaji.download;

import android.view.View;

final class ShowLoadingRunnable implements Runnable {

    private final View contentView;
    private final View hiddenView;
    private final View errorView;
    final ActDownload activity;

    ShowLoadingRunnable(ActDownload activity, View contentView, View hiddenView, View errorView) {
        this.activity = activity;
        this.contentView = contentView;
        this.hiddenView = hiddenView;
        this.errorView = errorView;
    }

    @Override
    public void run() {
        this.contentView.setVisibility(View.VISIBLE);
        this.hiddenView.setVisibility(View.GONE);
        this.errorView.setVisibility(View.GONE);
    }

}
