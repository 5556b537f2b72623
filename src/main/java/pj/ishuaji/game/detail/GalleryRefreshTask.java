/*
 * Run on the UI thread by refreshGallery: redraws the gallery's items and hides the loading
 * circle.
 */
package pj.ishuaji.game.detail;

import android.view.View;

final class GalleryRefreshTask implements Runnable {
	final ActFullScreen screen;

	GalleryRefreshTask(ActFullScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.adapter.notifyDataSetChanged();
		screen.loadingView.setVisibility(View.GONE);
	}
}
