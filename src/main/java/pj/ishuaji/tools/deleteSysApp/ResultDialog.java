/*
 * Confirmation dialog that can show a count and a list of names and reports confirmation to a
 * Handler.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pj.ishuaji.R;

public final class ResultDialog extends Dialog implements android.view.View.OnClickListener
{
	public ResultDialog(Activity activity, int count, String names, Handler handler)
	{
		super(activity, R.style.CustomDialog);
		setContentView(R.layout.layout_result_dialog);
		this.activity = activity;
		this.handler = handler;
		confirmButton = (Button)findViewById(R.id.button_positive);
		confirmButton.setOnClickListener(this);
        cancelButton = (Button)findViewById(R.id.button_negative);
        cancelButton.setOnClickListener(this);
        // When count is 0 the summary and count views are left as the layout defines them; in the
        // delete screen that happens when no selected entry has systemApp set.
        if(count != 0)
        {
            appNameSummary = (TextView)findViewById(R.id.text_app_name_summary);
            appNameSummary.setVisibility(android.view.View.VISIBLE);
            appNameSummary.setText(names);
            appCountText = (TextView)findViewById(R.id.text_to_delete_count);
            // The count is boxed and passed as the format argument of the count string.
            String s = activity.getString(R.string.text_to_delete_app_count, Integer.valueOf(count));
            appCountText.setVisibility(android.view.View.VISIBLE);
            appCountText.setText(s);
        }
	}

	public final void onClick(View view)
	{
		if (view == confirmButton)
		{
			// Confirm sends an empty message with what = 192001 and then closes; cancel only
			// closes.
			handler.sendEmptyMessage(192001);
			dismiss();
		} else
		if (view == cancelButton)
			dismiss();
	}

	private Handler handler;
	private Button confirmButton;
	private TextView appCountText;
	private Activity activity;
	private Button cancelButton;
	private TextView appNameSummary;
}
