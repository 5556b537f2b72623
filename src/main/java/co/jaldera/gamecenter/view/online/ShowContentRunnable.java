/*
 * Shows the loaded content and hides both the loading widget and the no-network layout.
 */
package co.jaldera.gamecenter.view.online;

import android.view.View;

final class ShowContentRunnable implements Runnable
{
	ShowContentRunnable(OnlineGameFragment fragment)
	{
		this.fragment = fragment;
	}
	private final OnlineGameFragment fragment;

	@Override
	public final void run()
	{
		// All three views are set on every run, so the result does not depend on the previous
		// state.
		fragment.groupLoaded.setVisibility(View.VISIBLE);
		fragment.loadingWidget.setVisibility(View.GONE);
		fragment.layoutNoNet.setVisibility(View.GONE);
	}
}
