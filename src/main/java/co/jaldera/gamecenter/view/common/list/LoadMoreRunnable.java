/*
 * Posted by ListFragment.showLoading; asks the fragment's PageLoader for the next page.
 */
package co.jaldera.gamecenter.view.common.list;

final class LoadMoreRunnable implements Runnable {
	final ListFragment fragment;

	LoadMoreRunnable(ListFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public final void run() {
        fragment.loader.loadNext();
    }
}
