/*
 * Reverse of ShowLauncherRunnable, posted by updateViews: shows the main view, hides the launcher
 * view and drops its background drawable.
 */
package co.jaldera.gamecenter.view.main;

import android.view.View;

final class ShowMainRunnable implements Runnable {
	
	final ActMain activity;
	
	ShowMainRunnable(ActMain activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.launcherView.setBackgroundDrawable(null);
		activity.mainView.setVisibility(View.VISIBLE);
		activity.launcherView.setVisibility(View.GONE);
	}

}
