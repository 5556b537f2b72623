/*
 * Runnable posted by DeleteTaskReceiver that redraws the list after an item was reset. The adapter
 * may still be absent, so it is checked first.
 */
package pj.ishuaji.search.game;

final class DeleteTaskRefreshRunnable implements Runnable
{
    final DeleteTaskReceiver receiver;
    
    DeleteTaskRefreshRunnable(final DeleteTaskReceiver receiver) {
        super();
        this.receiver = receiver;
    }
    
    @Override
    public final void run() {
        if (this.receiver.search.listAdapter != null) {
            this.receiver.search.listAdapter.notifyDataSetChanged();
        }
    }
}
