package co.jaldera.gamecenter.view.common;

import co.jaldera.gamecenter.view.common.listener.ActionListener;
import co.jaldera.gamecenter.view.common.listener.LoadListener;

/**
 * Loading (onDismiss) shows once. showEmpty fires on every onClear once shown reaches the expected count.
 * onRetry fires once, when shown plus hidden equals it exactly. With expected 3: shown 1 and
 * hidden 2 give onRetry; a third onClear gives showEmpty.
 */
final class LoadCounter implements ActionListener {
    private final int expectedCount;
    private LoadListener callback = LoadListener.EMPTY;
    int shownCount = 0, hiddenCount = 0;
    boolean firstShown = false, allHiddenReached = false;

    LoadCounter(LoadListener callback, int expectedCount) {
        this.callback = callback;
        this.expectedCount = expectedCount;
    }

    @Override
    public final void onLoad() {
        if (!firstShown) {
            callback.onDismiss();
            firstShown = true;
        }
    }

    @Override
    public final void onClear() {
        shownCount++;
        if (shownCount >= expectedCount) {
            this.callback.showEmpty();
        }
    }

    @Override
    public final void onHidden() {
        hiddenCount++;
        if (!allHiddenReached && hiddenCount + shownCount == expectedCount) {
            callback.onRetry();
            allHiddenReached = true;
        }
    }
}
