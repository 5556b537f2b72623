/*
 * Replaces the package list group with the no-download view. It is posted by showNoDownload.
 */
package co.jaldera.gamecenter.view.pkgmanage;

import android.view.View;

final class ShowNoDownloadRunnable implements Runnable
{
	ShowNoDownloadRunnable(PkgManageFragment fragment)
	{
		this.fragment = fragment;
	}
	private final PkgManageFragment fragment;

	@Override
	public final void run()
	{
		this.fragment.loadedGroup.setVisibility(View.GONE);
		this.fragment.noDownloadView.setVisibility(View.VISIBLE);
	}
}
