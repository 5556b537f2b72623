/*
 * Asks the user to confirm deleting a download task, showing its title in the shared
 * delete_confirm_layout. Confirm has DownloadManager delete the task by id and type and notify,
 * then dismisses and calls onConfirm; cancel dismisses and calls onCancel.
 */
package framework.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.seltavex.framework.download.DownloadTask;

import framework.view.dialog.DialogListener;

import pj.ishuaji.R;
import pj.ishuaji.download.DownloadManager;

/**
 * 下载任务删除确认
 *
 */
public final class DownloadTaskDialog extends Dialog implements View.OnClickListener {
	
	private final Activity activity;
	private final DownloadTask taskInfo;
	private final DownloadManager downloader;
	/**
	 * Starts as NO_OP, so onClick can call it before setListener has been used.
	 */
	private DialogListener listener = DialogListener.NO_OP;
	private View confirmButton;
	private View cancelButton;
	
	public DownloadTaskDialog(Activity activity, 
			DownloadTask taskInfo, DownloadManager downloader) {
		super(activity, R.style.capture_translucent);
		setContentView(R.layout.delete_confirm_layout);
		this.activity = activity;
		this.taskInfo = taskInfo;
		this.downloader = downloader;
		final TextView textView = (TextView)findViewById(R.id.msginfo);
        final CharSequence text = this.activity.getString(R.string.delete_dialog_msg, this.taskInfo.title);
		textView.setText(text);
		confirmButton = findViewById(R.id.confirm);
		confirmButton.setOnClickListener(this);
		cancelButton = findViewById(R.id.cancel);
		cancelButton.setOnClickListener(this);
	}
	
	/**
	 * A null argument keeps the current listener.
	 */
	public final void setListener(DialogListener l) {
		if (l != null) {
			listener = l;
		}
	}

	@Override
	public final void onClick(View v) {
		//删除下载任务
		if (v == confirmButton) {
			// The type passed here is derived by DownloadManager.typeOf from the same task object.
			downloader.deleteTaskAndNotify(taskInfo.id, 
					DownloadManager.typeOf(taskInfo));
			dismiss();
			listener.onConfirm();
		} else if (v == cancelButton) {
			dismiss();
			listener.onCancel();
		}
	}

}
