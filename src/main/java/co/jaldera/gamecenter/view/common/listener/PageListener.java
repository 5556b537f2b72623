package co.jaldera.gamecenter.view.common.listener;

/**
 * Receives the data a page loaded.
 */
public interface PageListener {
    void onLoaded(Object model);
}
