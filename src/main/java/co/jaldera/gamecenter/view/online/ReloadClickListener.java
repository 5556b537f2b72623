/*
 * Makes a tap on the no-network layout call the fragment's resetLoadState.
 */
package co.jaldera.gamecenter.view.online;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener
{
	ReloadClickListener(OnlineGameFragment fragment)
	{
		this.fragment = fragment;
	}
	private final OnlineGameFragment fragment;
	
	@Override
	public final void onClick(View v)
	{
		fragment.resetLoadState();
	}
}
