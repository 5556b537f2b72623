/*
 * Asks the fragment's presenter for the next page when the posted task runs.
 */
package co.jaldera.gamecenter.view.common.grid;

final class LoadMoreRunnable implements Runnable {
	final GridFragment fragment;

	LoadMoreRunnable(GridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.presenter.loadNext();
	}
}
