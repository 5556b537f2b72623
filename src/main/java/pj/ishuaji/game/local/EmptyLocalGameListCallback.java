/*
 * Implements every LocalGameListCallback method as a no-op; the interface exposes one shared
 * instance of it as EMPTY, which ignores start, success and finish events.
 */
package pj.ishuaji.game.local;

import java.util.List;

final class EmptyLocalGameListCallback implements LocalGameListCallback {

    @Override
    public final void onLoadStart() {
        // do nothing
    }

    @Override
    public final void onLoadSuccess(final List apps) {
        // do nothing
    }

    @Override
    public final void onLoadFinish() {
        // do nothing
    }

}
