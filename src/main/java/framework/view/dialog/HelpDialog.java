package framework.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import pj.ishuaji.R;

/**
 * A help text with one button that closes it.
 */
public final class HelpDialog extends Dialog
		implements View.OnClickListener {

	private final View dismissView;

	public HelpDialog(Context context) {
		this(context, R.string.fwdata_help_text);
	}

	public HelpDialog(Context context, int messageId) {
		super(context, R.style.dialog);
		setContentView(R.layout.fwdata_dialog_help);
		((TextView) findViewById(R.id.fwdata_help_message)).setText(messageId);
		dismissView = findViewById(R.id.action_ok);
		dismissView.setOnClickListener(this);
	}

	@Override
	public final void onClick(View view) {
		if (view == dismissView) dismiss();
	}
}
