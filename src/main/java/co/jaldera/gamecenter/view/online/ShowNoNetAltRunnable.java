/*
 * Shows only the no-network layout. onError posts it.
 */
package co.jaldera.gamecenter.view.online;

import android.view.View;

final class ShowNoNetAltRunnable implements Runnable
{
	ShowNoNetAltRunnable(OnlineGameFragment fragment)
	{
		this.fragment = fragment;
	}
	private final OnlineGameFragment fragment;

	@Override
	public final void run()
	{
		// Content and loading are both hidden, so only the no-network layout stays on screen.
		fragment.groupLoaded.setVisibility(View.GONE);
		fragment.loadingWidget.setVisibility(View.GONE);
		fragment.layoutNoNet.setVisibility(View.VISIBLE);
	}
}
