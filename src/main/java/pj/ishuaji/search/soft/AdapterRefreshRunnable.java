/*
 * Redraws the search fragment's result list by telling its adapter the data changed; it is skipped
 * when the fragment has no adapter yet.
 */
package pj.ishuaji.search.soft;

final class AdapterRefreshRunnable implements Runnable
{
    final FragSoftSearch searchFragment;
    
    AdapterRefreshRunnable(final FragSoftSearch searchFragment) {
        super();
        this.searchFragment = searchFragment;
    }
    
    @Override
    public final void run() {
        if (this.searchFragment.adapter != null) {
            this.searchFragment.adapter.notifyDataSetChanged();
        }
    }
}
