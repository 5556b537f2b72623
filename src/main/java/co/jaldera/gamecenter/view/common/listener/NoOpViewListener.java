/*
 * Implements both ViewListener methods as empty, backing the shared EMPTY2 instance so callers can
 * hold a listener without checking for null.
 */
package co.jaldera.gamecenter.view.common.listener;

import co.jaldera.gamecenter.view.common.BaseFragment;

final class NoOpViewListener implements ViewListener {

    @Override public final void onChanged(BaseFragment f, boolean disabled) {
    }

    @Override public final void onToggle(boolean disabled) {
    }

}
