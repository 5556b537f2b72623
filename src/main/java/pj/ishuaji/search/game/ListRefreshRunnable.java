/*
 * Runnable that refreshes the fragment's list adapter if it has been created yet, so rows redraw
 * from current item states.
 */
package pj.ishuaji.search.game;

final class ListRefreshRunnable implements Runnable {
    final FragGameSearch search;

    ListRefreshRunnable(final FragGameSearch search) {
        this.search = search;
    }

    @Override
    public final void run() {
        if (this.search.listAdapter != null) {
            this.search.listAdapter.notifyDataSetChanged();
        }
    }
}
