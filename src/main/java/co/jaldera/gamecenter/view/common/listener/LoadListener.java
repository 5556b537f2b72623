/*
 * Page callbacks plus showEmpty, with EMPTY as a ready-made default instance.
 */
package co.jaldera.gamecenter.view.common.listener;

public interface LoadListener extends PageCallback {
    static final LoadListener EMPTY = new NoOpLoadListener();

    void showEmpty();
}
