/*
 * Shows a confirm dialog that names a file. On confirm it deletes the file and everything under
 * it, then tells a DialogListener; cancel only dismisses and notifies. The listener starts as
 * DialogListener.NO_OP, so the callbacks need no null check.
 */
package framework.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import framework.view.dialog.DialogListener;

import java.io.File;
import java.net.URLDecoder;

import pj.ishuaji.R;

/**
 * 文件删除确认dialog
 * */
public final class DeleteConfirmDialog extends Dialog implements View.OnClickListener {
	
	private final Activity activity;
	private final File file;
	private DialogListener listener = DialogListener.NO_OP;
	private View confirmButton;
	private View cancelButton;
	
	public DeleteConfirmDialog(Activity activity, File file) {
		super(activity, R.style.capture_translucent);
		setContentView(R.layout.delete_confirm_layout);
		this.activity = activity;
		this.file = file;
		final TextView textView = (TextView)findViewById(R.id.msginfo);
        String decodeName = this.file.getName();
        try {
            // The file name is URL-decoded for display; for example, my%20rom.zip is shown as my
            // rom.zip. A malformed escape falls back to the raw name.
            decodeName = URLDecoder.decode(decodeName);
        } catch (IllegalArgumentException e) {
            decodeName = this.file.getName();
        }
        final CharSequence text = this.activity.getString(R.string.delete_dialog_msg, decodeName);
		textView.setText(text);
		confirmButton = findViewById(R.id.confirm);
		confirmButton.setOnClickListener(this);
		cancelButton = findViewById(R.id.cancel);
		cancelButton.setOnClickListener(this);
	}
	
	@Override
	public final void onClick(View v) {
		//递归删除文件
		if (v == confirmButton) {
			deleteRecursively(file);
			dismiss();
			listener.onConfirm();
		} else if (v == cancelButton) {
			dismiss();
			listener.onCancel();
		}
	}
	
	/**
	 * A null listener is ignored, and the previous one stays in place.
	 */
	public final void setListener(DialogListener l) {
		if (l != null) {
			listener = l;
		}
	}
	
	/**
	 * Children are removed depth-first before their directory, because a directory must be empty
	 * to delete. When listFiles returns null, the method goes straight to deleting the directory,
	 * and failed deletes are not reported.
	 */
	private void deleteRecursively(final File file) {
		if (file.exists()) {
			if(!file.isDirectory()) {
				file.delete();
			} else {
				final File[] children = file.listFiles();
				if (children != null) {
					for (File child : children) {
						deleteRecursively(child);
					}
				}
				file.delete();
			}
		}
	}

}
