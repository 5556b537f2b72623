/*
 * Closes the given message dialog on click and does nothing else, for buttons that need no result.
 */
package co.jaldera.gamecenter.view.common.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
	private final MessageDialog dialog;

	public DismissClickListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
