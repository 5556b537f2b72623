/*
 * Shows the progress bar and a hint that the scan is running and that the phone's back key stops
 * it. onScanStart posts this class.
 */
package co.jaldera.gamecenter.view.pkgmanage;

import android.view.View;

final class ScanProgressRunnable implements Runnable
{
	ScanProgressRunnable(PkgManageFragment fragment)
	{
		this.fragment = fragment;
	}
	private final PkgManageFragment fragment;

	@Override
	public final void run()
	{
		this.fragment.progressBar.setVisibility(View.VISIBLE);
		this.fragment.emptyText.setText("正在扫描中，按手机返回键停止扫描");
	}
}
