/*
 * Declares start, success and finish callbacks for loading the local game list, along with a
 * shared no-op instance.
 */
package pj.ishuaji.game.local;

import java.util.List;

interface LocalGameListCallback {

    void onLoadStart();

    void onLoadSuccess(final List appManagers);

    void onLoadFinish();

    LocalGameListCallback EMPTY = new EmptyLocalGameListCallback();

}
