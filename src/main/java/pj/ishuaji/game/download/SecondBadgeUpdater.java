/*
 * Runnable for ActDownloadGame's sizeText badge: hidden at zero or below, the digit for 1 to 9,
 * and "n" from 10 up. It changes views, so it must run on the UI thread.
 */
package pj.ishuaji.game.download;

import android.view.View;

final class SecondBadgeUpdater implements Runnable {
	private final int count;

	final ActDownloadGame owner;

	SecondBadgeUpdater(final ActDownloadGame activity, final int count) {
		this.owner = activity;
		this.count = count;
	}

	@Override
	public final void run() {
		if (count <= 0) {
			owner.sizeText.setVisibility(View.GONE);
		} else {
			if (count >= 10) {
				owner.sizeText.setText("n");
			} else {
				owner.sizeText.setText(String.valueOf(count));
			}
			owner.sizeText.setVisibility(View.VISIBLE);
		}
	}
}
