/*
 * Shows only the no-network layout. onRetry posts it.
 */
package co.jaldera.gamecenter.view.online;

import android.view.View;

final class ShowNoNetRunnable implements Runnable
{
	ShowNoNetRunnable(OnlineGameFragment fragment)
	{
		this.fragment = fragment;
	}
	private final OnlineGameFragment fragment;

	@Override
	public final void run()
	{
		// Sets the same three visibilities as ShowNoNetAltRunnable.
		fragment.groupLoaded.setVisibility(View.GONE);
		fragment.loadingWidget.setVisibility(View.GONE);
		fragment.layoutNoNet.setVisibility(View.VISIBLE);
	}
}
