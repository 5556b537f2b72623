/*
 * Same view changes as ShowEmptyTask, posted by HomeFragment.onError for any load error.
 */
package co.jaldera.gamecenter.view.download;

import android.view.View;

final class ShowNoNetTask implements Runnable {

	ShowNoNetTask(HomeFragment holder) {
		this.holder = holder;
	}

	final HomeFragment holder;
	
	public final void run() {
		holder.noNetView.setVisibility(View.VISIBLE);
		holder.loadingView.setVisibility(View.GONE);
		holder.homeItem.setVisibility(View.GONE);
	}
	
}
