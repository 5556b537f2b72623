/*
 * Implements every ActionListener method as empty, so the shared EMPTY6 instance can be used where
 * no real listener is set.
 */
package co.jaldera.gamecenter.view.common.listener;

final class NoOpActionListener implements ActionListener {

    @Override public final void onLoad() {
    }

    @Override public final void onClear() {
    }

    @Override public final void onHidden() {
    }

}
