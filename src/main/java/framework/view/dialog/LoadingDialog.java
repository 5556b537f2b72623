/*
 * Non-cancelable progress dialog built from dialog_loading. Callers set its message text directly
 * through the public messageView, and the search key is swallowed while it shows.
 */
package framework.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import pj.ishuaji.R;

public final class LoadingDialog extends Dialog {

	private final TextView titleView;
	public final TextView messageView;

	public LoadingDialog(Context context) {
		super(context, R.style.dialog);

		setContentView(R.layout.dialog_loading);
		titleView = (TextView) findViewById(R.id.loading_title);
		messageView = (TextView) findViewById(R.id.message);
		setCancelable(false);
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the search key. Every other key, back included, gets default
		// handling, and back does not close the dialog because it is non-cancelable.
		if (keyCode != KeyEvent.KEYCODE_SEARCH) {
			return super.onKeyDown(keyCode, event);
		} else {
			return true;
		}
	}
}
