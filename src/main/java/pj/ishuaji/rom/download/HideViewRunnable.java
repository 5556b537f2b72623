/*
 * Hides one view with View.GONE when run, and does nothing once the fragment is being removed or
 * detached, so a late post cannot change a view that has left the screen.
 */
package pj.ishuaji.rom.download;

import android.view.View;

final class HideViewRunnable implements Runnable {
	final FragDownloadRomNet fragment;
	private final View view;

	HideViewRunnable(FragDownloadRomNet fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public final void run() {
		if (!fragment.isRemoving() && !fragment.isDetached()) {
			FragDownloadRomNet.setViewVisibility(view, View.GONE);
		}
	}
}
