/*
 * Redraws the current rows in place without reloading data, and does nothing until an adapter has
 * been created.
 */
package co.jaldera.gamecenter.view.manager;

final class RefreshTask implements Runnable {

    final ManagerFragment2 fragment;

    RefreshTask(ManagerFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

}
