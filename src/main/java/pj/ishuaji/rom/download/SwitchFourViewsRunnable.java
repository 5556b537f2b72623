/*
 * Hides the first three of four views and shows the fourth, and is skipped when the fragment is
 * being removed or detached.
 */
package pj.ishuaji.rom.download;

import android.view.View;

final class SwitchFourViewsRunnable implements Runnable {
	final FragDownloadRomNet fragment;
	private final View firstView;
	private final View secondView;
	private final View thirdView;
	private final View fourthView;

	SwitchFourViewsRunnable(FragDownloadRomNet fragment, View firstView, View secondView, View thirdView, View fourthView) {
		this.fragment = fragment;
		this.firstView = firstView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
	}

	@Override
	public final void run() {
		// This is the same attach check as in the other runnables, so a post that arrives after
		// the fragment leaves changes no views.
		if (!fragment.isRemoving() && !fragment.isDetached()) {
			FragDownloadRomNet.setViewVisibility(firstView, View.GONE);
			FragDownloadRomNet.setViewVisibility(secondView, View.GONE);
			FragDownloadRomNet.setViewVisibility(thirdView, View.GONE);
			FragDownloadRomNet.setViewVisibility(fourthView, View.VISIBLE);
		}
	}
}
