/*
 * Deletes one package after the user confirms it. It removes the package's download record by
 * package name, deletes its file, drops it from the adapter, and falls back to the no-download
 * view when the list becomes empty.
 */
package co.jaldera.gamecenter.view.pkgmanage;

import android.view.ViewGroup;
import android.widget.ExpandableListView;

import co.jaldera.framework.utils.download.DownloadManager;

import java.io.File;

final class DeletePkgRunnable implements Runnable
{
	DeletePkgRunnable(DeleteClickListener parent, PkgInfo pkg, int pos, ViewGroup group)
	{
		super();
		this.parent = parent;
		this.pkg = pkg;
		this.position = pos;
		this.parentGroup = group;
	}
	final DeleteClickListener parent;
	private final PkgInfo pkg;
	private final int position;
	private final ViewGroup parentGroup;

	@Override
	public final void run()
	{
		DownloadManager.getInstance(parent.adapter.activity).remove(pkg.packageName);
		new File(pkg.path).delete();
		// removePkg lowers count before the refresh below, so getGroupCount already matches the
		// shorter list.
		parent.adapter.removePkg(pkg);
		parent.adapter.notifyDataSetChanged();
		// This collapses the row only when the deleted row was the selected one and that index
		// still exists. Example: with three packages and selectedPos 1, deleting row 1 leaves two
		// packages, 1 < 2, so group 1 is collapsed. That row now holds the next package.
		if (parent.adapter.selectedPos == position)
			if (parent.adapter.selectedPos < parent.adapter.pkgs.size())
				if (this.parentGroup != null)
					if (this.parentGroup instanceof ExpandableListView)
					{
						((ExpandableListView) this.parentGroup).collapseGroup(parent.adapter.selectedPos);
					}
		// The listener is the fragment, or PkgListener.EMPTY after clearListener, in which case
		// nothing happens.
		if (parent.adapter.count <= 0) parent.adapter.listener.showNoDownload();
	}
}
