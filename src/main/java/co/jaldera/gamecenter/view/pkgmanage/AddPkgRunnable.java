/*
 * Adds one scanned package to the fragment's expandable list. It is posted by onFileMatched for
 * each matched file.
 */
package co.jaldera.gamecenter.view.pkgmanage;

final class AddPkgRunnable implements Runnable
{
	AddPkgRunnable(PkgManageFragment fragment, PkgInfo pkg)
	{
		this.fragment = fragment;
		this.pkg = pkg;
	}
	private final PkgManageFragment fragment;
	private final PkgInfo pkg;

	@Override
	public final void run()
	{
		// 添加
		if (this.fragment.adapter == null)
		{
			this.fragment.adapter = new PkgListAdapter(this.fragment,pkg);
			this.fragment.listView.setAdapter(this.fragment.adapter);
		}
		else
		{
			this.fragment.adapter.addPkg(pkg);
			this.fragment.listView.requestLayout();
		}
		// This counter feeds the summary in RefreshStateRunnable. Deleting a package does not
		// lower it.
		this.fragment.installedCount++;
	}
}
