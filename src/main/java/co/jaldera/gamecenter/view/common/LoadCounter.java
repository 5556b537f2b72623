package co.jaldera.gamecenter.view.common;

import co.jaldera.gamecenter.view.common.listener.ActionListener;
import co.jaldera.gamecenter.view.common.listener.LoadListener;

/**
 * Loading shows once. showEmpty fires on every onClear once shown reaches the expected count.
 * showNoNet fires once, when shown plus hidden equals it exactly. With expected 3: shown 1 and
 * hidden 2 give showNoNet; a third onClear gives showEmpty.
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
            callback.showLoading();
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
    public final void onStop() {
        hiddenCount++;
        if (!allHiddenReached && hiddenCount + shownCount == expectedCount) {
            callback.showNoNet();
            allHiddenReached = true;
        }
    }
}
