/*
 * Once started, runs the controller's restore of the activity's restore list on this separate
 * thread.
 */
package pj.ishuaji.tools.deleteSysApp;

final class RestoreThread extends Thread {

    final ActRestoreSelectApk activity;

    RestoreThread(final ActRestoreSelectApk activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.controller.restoreApks(this.activity.restoreList);
    }
}
