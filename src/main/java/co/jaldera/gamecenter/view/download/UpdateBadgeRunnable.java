/*
 * Shows a count badge on HomeFragment's newGameText, or hides the badge when the count is 0.
 */
package co.jaldera.gamecenter.view.download;

import android.view.View;

final class UpdateBadgeRunnable implements Runnable {
	
	private final int count;

	UpdateBadgeRunnable(HomeFragment holder, int count) {
		this.holder = holder;
		this.count = count;
	}
	

	final HomeFragment holder;
	
	public final void run() {
		// Any non-zero count, negatives included, is shown as plain text.
		if(count != 0) {
			holder.newGameText.setVisibility(View.VISIBLE);
			holder.newGameText.setText("" + count);
		} else {
			holder.newGameText.setVisibility(View.GONE);
		}
	}
	
}
