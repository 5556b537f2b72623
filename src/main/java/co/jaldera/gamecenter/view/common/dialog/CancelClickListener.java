/*
 * Handles a message dialog's negative button by closing the dialog and then reporting a false
 * result with no data to the callback.
 */
package co.jaldera.gamecenter.view.common.dialog;

import android.view.View;

import co.jaldera.framework.view.ResultCallback;

final class CancelClickListener implements View.OnClickListener {
	private final MessageDialog dialog;
	private final ResultCallback callback;

	CancelClickListener(MessageDialog dialog, ResultCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		callback.onResult(false, null);
	}
}
