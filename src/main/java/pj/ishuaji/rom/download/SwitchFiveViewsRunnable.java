/*
 * Hides the first three of five views and shows the last two, but only while the fragment is
 * neither being removed nor detached.
 */
package pj.ishuaji.rom.download;

import android.view.View;

final class SwitchFiveViewsRunnable implements Runnable {
	final FragDownloadRomNet fragment;
	private final View firstView;
	private final View secondView;
	private final View thirdView;
	private final View fourthView;
	private final View fifthView;

	SwitchFiveViewsRunnable(FragDownloadRomNet fragment, View firstView, View secondView, View thirdView, View fourthView,
			View fifthView) {
		this.fragment = fragment;
		this.firstView = firstView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
		this.fifthView = fifthView;
	}

	@Override
	public final void run() {
		// This check lets the runnable be posted from any thread and still do nothing if it runs
		// after the fragment has left.
		if (!fragment.isRemoving() && !fragment.isDetached()) {
			FragDownloadRomNet.setViewVisibility(firstView, View.GONE);
			FragDownloadRomNet.setViewVisibility(secondView, View.GONE);
			FragDownloadRomNet.setViewVisibility(thirdView, View.GONE);
			FragDownloadRomNet.setViewVisibility(fourthView, View.VISIBLE);
			FragDownloadRomNet.setViewVisibility(fifthView, View.VISIBLE);
		}
	}
}
