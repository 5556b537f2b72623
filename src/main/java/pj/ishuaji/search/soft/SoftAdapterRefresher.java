/*
 * Runnable that asks the fragment's adapter to redraw its rows, and is skipped while the adapter
 * is still null.
 */
package pj.ishuaji.search.soft;

final class SoftAdapterRefresher implements Runnable {

    final FragSoftSearch fragment;

    SoftAdapterRefresher(FragSoftSearch fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.adapter != null)
            fragment.adapter.notifyDataSetChanged();
    }
}
