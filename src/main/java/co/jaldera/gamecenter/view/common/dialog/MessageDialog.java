/*
 * Provides a two-button message dialog built from a fixed layout and style. The constructor looks
 * up the title, content and button views once, and every setter works on those cached views.
 * Closing happens only through the button listeners, such as the dismiss listeners in this
 * package, because the constructor turns cancelling off.
 */
package co.jaldera.gamecenter.view.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.StyleResources;

public final class MessageDialog extends Dialog {
	private TextView mTitleView;
	private TextView mContentView;
	private Button mNegativeButton;
	private Button mPositiveButton;

	public MessageDialog(Context context) {
		super(context, StyleResources.Dialog);
		setContentView(ResourceLayouts.gc_dialog_basic);
		// Back presses and outside touches don't close the dialog, so each button's listener must
		// call dismiss itself.
		setCancelable(false);
		mTitleView = (TextView)findViewById(ResourceIds.txt_title);
		mContentView = (TextView)findViewById(ResourceIds.txt_content);
		mNegativeButton = (Button)findViewById(ResourceIds.btn_negative);
		mPositiveButton = (Button)findViewById(ResourceIds.btn_positive);
	}

	public final void setPositiveClickListener(View.OnClickListener positiveClickListener) {
		mPositiveButton.setOnClickListener(positiveClickListener);
	}

	public final void setTitleText(String text) {
		mTitleView.setText(text);
	}

	public final void setNegativeClickListener(View.OnClickListener negativeClickListener) {
		mNegativeButton.setOnClickListener(negativeClickListener);
	}

	public final void setContentText(String text) {
		mContentView.setText(text);
	}

	/**
	 * A resource title goes to the layout's own title view, not to the window title.
	 */
	@Override
	public final void setTitle(int resId) {
		mTitleView.setText(resId);
	}
}
