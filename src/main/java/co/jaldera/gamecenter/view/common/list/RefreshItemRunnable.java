/*
 * Redraws one changed item. If the item remembers its row view, getView rebinds that view at the
 * recorded position; otherwise the whole list is notified. Once the adapter has been released,
 * nothing happens.
 */
package co.jaldera.gamecenter.view.common.list;

final class RefreshItemRunnable implements Runnable {
	final ListFragment fragment;
    private final NetAppItem item;

    RefreshItemRunnable(ListFragment fragment, NetAppItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void run() {
        if (fragment.listAdapter != null) {
            if (item.itemView != null) {
                fragment.listAdapter.getView(item.position, item.itemView, fragment.listView);
            } else {
                fragment.listAdapter.notifyDataSetChanged();
            }
        }
    }
}
