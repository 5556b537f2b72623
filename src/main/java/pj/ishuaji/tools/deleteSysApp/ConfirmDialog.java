/*
 * Two-button dialog in the CustomDialog style that reports a confirmation to the Handler it was
 * given.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import pj.ishuaji.R;

public final class ConfirmDialog extends Dialog implements View.OnClickListener
{

	public ConfirmDialog(Activity activity, Handler handler)
	{
		super(activity, R.style.CustomDialog);

        setContentView(R.layout.layout_confirm_dialog);

        this.activity = activity;
        this.handler = handler;

        confirmButton = (Button) findViewById(R.id.button_positive);
        confirmButton.setOnClickListener(this);
        cancelButton = (Button) findViewById(R.id.button_negative);
        cancelButton.setOnClickListener(this);
	}

	@Override
	public final void onClick(View v)
	{
        if(v == confirmButton)
        {
            // Only confirm sends anything: an empty message with what = 192002 goes to the handler
            // before the dialog closes, while cancel just dismisses.
            handler.sendEmptyMessage(192002);
            dismiss();
        } else
        if(v == cancelButton)
            dismiss();
	}

	private Handler handler;
    private Button confirmButton;
    private Activity activity;
    private Button cancelButton;
}
