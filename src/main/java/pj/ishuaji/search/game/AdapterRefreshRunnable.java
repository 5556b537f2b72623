/*
 * Runnable that refreshes the fragment's list adapter, if it exists yet, so bound rows redraw from
 * the current item states.
 */
package pj.ishuaji.search.game;

final class AdapterRefreshRunnable implements Runnable
{
    final FragGameSearch search;
    
    AdapterRefreshRunnable(final FragGameSearch search) {
        super();
        this.search = search;
    }
    
    @Override
    public final void run() {
        // The adapter is created lazily when the first page arrives, so it can still be null here.
        if (this.search.listAdapter != null) {
            this.search.listAdapter.notifyDataSetChanged();
        }
    }
}
