/*
 * Callbacks for the app list load: the loaded list, or a failure.
 */
package pj.ishuaji.tools.deleteSysApp;

import java.util.List;

interface SystemAppListener {
    void onLoadFailed();
    void onListLoaded(List list);
}
