package co.jaldera.gamecenter.view.pkgmanage;

import android.view.View;

import co.jaldera.framework.utils.common.AppUtils;

/**
 * The child row of a package: opens the app when it is installed, installs the file otherwise.
 * The row's tag is the group position.
 */
final class ChildClickListener implements View.OnClickListener
{
	final PkgListAdapter adapter;

	ChildClickListener(PkgListAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		PkgInfo pkg = adapter.getPkg((Integer) v.getTag());
		if (AppUtils.isInstalled(adapter.activity, pkg.packageName))
			AppUtils.launch(adapter.activity, pkg.packageName);
		else
			AppUtils.install(adapter.activity, pkg.path);
	}
}
