/*
 * Runnable that switches the search screen between states by hiding three views and showing a
 * fourth, all given when it is built. It runs later than it is built, so it first checks whether
 * the fragment is being removed or detached, and changes nothing in that case.
 */
package pj.ishuaji.search.game;

import android.view.View;

final class ViewVisibilityTask implements Runnable {
	final FragGameSearch search;
	private final View hideViewA;
	private final View hideViewB;
	private final View hideViewC;
	private final View showView;
	ViewVisibilityTask(FragGameSearch search,
			View hideViewA,
			View hideViewB,
			View hideViewC,
			View showView) {
		super();
		this.search = search;
		this.hideViewA = hideViewA;
		this.hideViewB = hideViewB;
		this.hideViewC = hideViewC;
		this.showView = showView;
	}
	@Override
	public final void run() {
		// Don't modify any UI component once this fragment has been removed or detached
		// from the Activity
		if (search.isRemoving() || search.isDetached()) {
			return;
		}
		// The hides run before the show, so a view passed both as hidden and as shown ends up
		// visible.
		FragGameSearch.setViewVisibility(hideViewA,View.GONE);
		FragGameSearch.setViewVisibility(hideViewB,View.GONE);
		FragGameSearch.setViewVisibility(hideViewC,View.GONE);
		FragGameSearch.setViewVisibility(showView,View.VISIBLE);
	}
}
