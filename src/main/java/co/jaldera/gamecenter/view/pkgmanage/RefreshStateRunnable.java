/*
 * Runs after a scan finishes or is cancelled. It shows the no-download view when nothing was
 * added; otherwise it hides the progress bar and writes the package count and total size.
 */
package co.jaldera.gamecenter.view.pkgmanage;

import android.view.View;

import co.jaldera.framework.utils.common.SizeUnit;
import co.jaldera.framework.utils.common.SizeUtils;

import java.util.Iterator;

final class RefreshStateRunnable implements Runnable
{
	RefreshStateRunnable(PkgManageFragment frag)
	{
		this.fragment = frag;
	}
	private final PkgManageFragment fragment;
	
	@Override
	public final void run()
	{
		// installedCount only grows, so any package added during the scan keeps the summary path
		// even if that package was deleted later.
		if (fragment.installedCount == 0)
			fragment.showNoDownload();
		else
		{
			this.fragment.progressBar.setVisibility(View.GONE);
			// Adds up the size of every package still in the adapter. The count in the text uses
			// installedCount instead.
			long sum = 0;
			if (this.fragment.adapter != null)
			{
				Iterator<PkgInfo> iterator = this.fragment.adapter.getPkgs().iterator();
				while (iterator.hasNext())
				{
					sum += ((PkgInfo) iterator.next()).size;
				}
			}
			// The text reads like "共3个安装包，占用…M空间": the package count, then the summed size
			// converted to MB by SizeUtils.
			String hint = String.format("共%d个安装包，占用%sM空间", new Object[]
			{ this.fragment.installedCount, String.valueOf(SizeUtils.convert(sum, SizeUnit.MB)) });
			this.fragment.emptyText.setText(hint);
		}
	}
}
