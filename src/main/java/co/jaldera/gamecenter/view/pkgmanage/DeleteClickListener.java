/*
 * Handles the delete button on a package row. It looks up the row's package and asks for
 * confirmation in a MessageDialog.
 */
package co.jaldera.gamecenter.view.pkgmanage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import co.jaldera.gamecenter.view.common.dialog.DismissClickListener;
import co.jaldera.gamecenter.view.common.dialog.DismissRunnableClickListener;
import co.jaldera.gamecenter.view.common.dialog.MessageDialog;

final class DeleteClickListener implements View.OnClickListener
{
	DeleteClickListener(PkgListAdapter adapter, ViewGroup parent)
	{
		super();
		this.adapter = adapter;
		this.parentGroup = parent;
	}
	final PkgListAdapter adapter;
	private final ViewGroup parentGroup;

	@Override
	public final void onClick(View v)
	{
		// getGroupView refreshes this tag on every bind, so it always holds the row's current
		// group position.
		int position = ((Integer) v.getTag());
		// Skips tags that are past the end of the list. For example, a tag of 2 on a list of two
		// packages does nothing.
		if (position < this.adapter.pkgs.size())
		{
			final PkgInfo pkg = (PkgInfo) this.adapter.pkgs.get(position);
			Activity ctx = this.adapter.activity;
			// The position is captured now so that DeletePkgRunnable can compare it with the
			// adapter's selectedPos.
			Runnable onSure = new DeletePkgRunnable(this, pkg, position, this.parentGroup);
			MessageDialog dialog = new MessageDialog(ctx);
			dialog.setTitle("提示");
			dialog.setContentText("确定删除该安装包吗？");
			// The positive listener gets both the dialog and the delete runnable. The negative
			// listener below gets only the dialog.
			dialog.setPositiveClickListener(new DismissRunnableClickListener(dialog, onSure));
			dialog.setNegativeClickListener(new DismissClickListener(dialog));
			dialog.show();
		}
	}
}
