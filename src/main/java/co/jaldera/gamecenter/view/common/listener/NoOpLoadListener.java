package co.jaldera.gamecenter.view.common.listener;

/**
 * All callbacks do nothing. This class backs LoadListener.EMPTY.
 */
final class NoOpLoadListener implements LoadListener {
    @Override public final void onDismiss() {
    }
    @Override public final void onRetry() {
    }
    @Override public final void onError(String msg) {
    }
    @Override public final void showEmpty() {
    }
}
