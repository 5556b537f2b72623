/*
 * Posted through the fragment's handler once PackageInstalledRunnable marks an item installed; it
 * refreshes the list if an adapter is present.
 */
package pj.ishuaji.search.soft;

final class PackageInstalledNotifier implements Runnable
{
    final PackageInstalledRunnable task;
    
    PackageInstalledNotifier(final PackageInstalledRunnable task) {
        super();
        this.task = task;
    }
    
    @Override
    public final void run() {
        if (this.task.receiver.searchFragment.adapter != null) {
            this.task.receiver.searchFragment.adapter.notifyDataSetChanged();
        }
    }
}
