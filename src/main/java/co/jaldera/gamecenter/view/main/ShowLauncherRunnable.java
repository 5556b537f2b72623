/*
 * Shows the launcher view with its background drawable and hides the main view; ActMain posts it
 * to the UI thread from clearTabSelection.
 */
package co.jaldera.gamecenter.view.main;

import android.view.View;

import co.jaldera.gamecenter.R;

final class ShowLauncherRunnable implements Runnable {
	
	final ActMain activity;
	
	ShowLauncherRunnable(ActMain activity) {
		this.activity = activity;
	}

	@Override 
	public final void run() {
		activity.launcherView.setBackgroundResource(R.drawable.gc_luncher_bg);
		activity.mainView.setVisibility(View.GONE);
		activity.launcherView.setVisibility(View.VISIBLE);
	}

}
