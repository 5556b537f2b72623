/*
 * Closes the given dialog and then runs the supplied action, so the action always runs after the
 * dismissal.
 */
package co.jaldera.gamecenter.view.common.dialog;

import android.view.View;

public final class DismissRunnableClickListener implements View.OnClickListener {
	private final MessageDialog dialog;
	private final Runnable action;

	public DismissRunnableClickListener(MessageDialog dialog, Runnable action) {
		this.dialog = dialog;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		action.run();
	}
}
