/*
 * Shows a non-cancelable confirm/cancel dialog whose title is set for mode 1. Confirming closes it
 * and asks ShortcutHelper to add a shortcut with the constructor's context. Cancelling only closes
 * it.
 */
package framework.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pj.ishuaji.R;
import pj.ishuaji.tools.cleanGarbage.ShortcutHelper;

public final class AddShortcutDialog extends Dialog
		implements View.OnClickListener{

	/**
	 * Fixed at 1 and never reassigned here, so both switches always take their case 1 branch.
	 */
	private int mode = 1;
	private Context context;
	private Button cancelButton;
	private Button confirmButton;

	public AddShortcutDialog(Context context) {
		super(context, R.style.dialog);

		setCancelable(false);
		setContentView(R.layout.dialog_add_shortcut);

		this.context = context;
		switch (mode) {
			case 1:
				((TextView) findViewById(R.id.title))
					.setText(context.getString(R.string.dialog_shortcut_title));
				break;
		}
		confirmButton = (Button) findViewById(R.id.confirmButton);
		cancelButton = (Button) findViewById(R.id.cancelButton);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public final void onClick(View view) {
		if (view == cancelButton) {
			dismiss();
		} else if (view == confirmButton) {
			// The dialog is dismissed before the shortcut is added, so it closes even if adding
			// the shortcut takes time.
			dismiss();
			switch (mode) {
				case 1:
					ShortcutHelper.addShortcut(context);
					break;
			}
		}
	}
}
