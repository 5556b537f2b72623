/*
 * Shows only the loading widget and hides the content group and the no-network layout.
 */
package co.jaldera.gamecenter.view.online;

import android.view.View;

final class ShowLoadingRunnable implements Runnable
{
	ShowLoadingRunnable(OnlineGameFragment fragment)
	{
		this.fragment = fragment;
	}
	private final OnlineGameFragment fragment;

	@Override
	public final void run()
	{
		// All three views are set, so exactly one of them stays visible.
		fragment.groupLoaded.setVisibility(View.GONE);
		fragment.loadingWidget.setVisibility(View.VISIBLE);
		fragment.layoutNoNet.setVisibility(View.GONE);
	}
}
