/*
 * Runnable that refreshes the fragment's list through notifyDataSetChanged, and does nothing while
 * the adapter is null.
 */
package pj.ishuaji.search.soft;

final class SoftListRefresher implements Runnable {

    final FragSoftSearch fragment;

    SoftListRefresher(FragSoftSearch fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.adapter != null)
            fragment.adapter.notifyDataSetChanged();
    }
}
