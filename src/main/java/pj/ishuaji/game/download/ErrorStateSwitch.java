/*
 * Main-thread task that hides the first three given views and shows the fourth, and does nothing
 * once the fragment is being removed or is detached.
 */
package pj.ishuaji.game.download;

import android.view.View;

final class ErrorStateSwitch implements Runnable {
	final FragGameNet fragment;

	private final View view1;

	private final View view2;

	private final View view3;

	private final View view4;

	ErrorStateSwitch(FragGameNet fragment, View view1, View view2, View view3, View view4) {
		this.fragment = fragment;
		this.view1 = view1;
		this.view2 = view2;
		this.view3 = view3;
		this.view4 = view4;
	}

	@Override
	public final void run() {
		// Skipping a leaving fragment keeps a task that was posted late from changing the layout
		// of a page that is already gone.
		if (fragment.isRemoving() || fragment.isDetached()) {
			return;
		}
		fragment.setViewVisibility(view1, View.GONE);
		fragment.setViewVisibility(view2, View.GONE);
		fragment.setViewVisibility(view3, View.GONE);
		fragment.setViewVisibility(view4, View.VISIBLE);
	}
}
