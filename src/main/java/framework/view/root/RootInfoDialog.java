/*
 * Information dialog built from dialog_root_info whose OK view closes it; it keeps the default
 * cancelable setting.
 */
package framework.view.root;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import pj.ishuaji.R;

public final class RootInfoDialog extends Dialog
		implements View.OnClickListener {

	private View dismissView;

	public RootInfoDialog(Context context) {
		super(context, R.style.dialog);
		setContentView(R.layout.dialog_root_info);
		dismissView = findViewById(R.id.action_ok);
		dismissView.setOnClickListener(this);
	}

	@Override
	public final void onClick(View view) {
		if (view == dismissView) dismiss();
	}
}
