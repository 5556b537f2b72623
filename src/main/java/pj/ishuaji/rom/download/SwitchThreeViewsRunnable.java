/*
 * Hides two views and shows the third, but only while the fragment is neither being removed nor
 * detached.
 */
package pj.ishuaji.rom.download;

import android.view.View;

final class SwitchThreeViewsRunnable implements Runnable {
	final FragDownloadRomNet fragment;
	private final View firstView;
	private final View secondView;
	private final View thirdView;

	SwitchThreeViewsRunnable(FragDownloadRomNet fragment, View firstView, View secondView, View thirdView) {
		this.fragment = fragment;
		this.firstView = firstView;
		this.secondView = secondView;
		this.thirdView = thirdView;
	}

	@Override
	public final void run() {
		// A post that runs after the fragment has left changes nothing.
		if (!fragment.isRemoving() && !fragment.isDetached()) {
			FragDownloadRomNet.setViewVisibility(firstView, View.GONE);
			FragDownloadRomNet.setViewVisibility(secondView, View.GONE);
			FragDownloadRomNet.setViewVisibility(thirdView, View.VISIBLE);
		}
	}
}
