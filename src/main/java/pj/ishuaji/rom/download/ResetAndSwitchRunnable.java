/*
 * Returns the fragment to its no-list state while it is still attached: it resets the fragment,
 * hides progress, drops the adapter, hides two views and shows the third.
 */
package pj.ishuaji.rom.download;

import android.view.View;

final class ResetAndSwitchRunnable implements Runnable {
	final FragDownloadRomNet fragment;
	private final View firstView;
	private final View secondView;
	private final View thirdView;

	ResetAndSwitchRunnable(FragDownloadRomNet fragment, View firstView, View secondView, View thirdView) {
		this.fragment = fragment;
		this.firstView = firstView;
		this.secondView = secondView;
		this.thirdView = thirdView;
	}

	@Override
	public final void run() {
		if (!fragment.isRemoving() && !fragment.isDetached()) {
			FragDownloadRomNet.resetState(fragment);
			FragDownloadRomNet.hideProgress(fragment);
			// Clearing the adapter makes the next ShowListRunnable2 build a new one and scroll to
			// the top, instead of appending to the old rows.
			fragment.adapter = null;

			FragDownloadRomNet.setViewVisibility(firstView, View.GONE);
			FragDownloadRomNet.setViewVisibility(secondView, View.GONE);
			FragDownloadRomNet.setViewVisibility(thirdView, View.VISIBLE);
		}
	}
}
