/*
 * Runs a full new load through the fragment's presenter, instead of only redrawing rows as
 * RefreshTask does.
 */
package co.jaldera.gamecenter.view.manager;

final class ReloadTask implements Runnable {

    final ManagerFragment2 fragment;

    ReloadTask(ManagerFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.presenter.startLoad(fragment);
    }

}
