/*
 * A non-cancelable confirmation dialog that holds a message, a download URL and a DialogListener.
 * Confirm dismisses it, reports onConfirm and opens a DownloadDialog for the URL, whose events
 * return through ConfirmDialogCallback; Cancel dismisses it and reports onCancel.
 */
package pj.ishuaji.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import framework.view.dialog.DialogListener;

import pj.ishuaji.R;

/**
 * <p>Confirm download dialog.</p>
 * <p>Asks the user to confirm and then starts the download in a download dialog.</p>
 */
public final class ConfirmDownloadDialog extends Dialog
    implements View.OnClickListener
{
    /**
     * Package-private so ConfirmDialogCallback can reach the activity and the listener after this
     * dialog is dismissed.
     */
    Activity activity;
    DialogListener callback;
    private Button cancelButton;
    private Button confirmButton;
    private String downloadUrl;

    public ConfirmDownloadDialog(Activity activity, String message, String _downurl, DialogListener listener)
    {
        super(activity,R.style.custom_dialog);
        this.activity = activity;
        this.callback = listener;
        this.downloadUrl = _downurl;
        setContentView(R.layout.confirm_app_download);
        // Back and outside touches do not close it, so the dialog closes through one of its two
        // buttons.
        setCancelable(false);

        TextView messageView = (TextView)findViewById(R.id.message);
        messageView.setText(message);
        this.confirmButton = (Button)findViewById(R.id.ok);
        this.confirmButton.setOnClickListener(this);
        this.cancelButton = (Button)findViewById(R.id.cancel);
        this.cancelButton.setOnClickListener(this);
    }

    @Override
	public final void onClick(View view)
    {
        if (view == this.confirmButton) {
            dismiss();
            // The listener can get onConfirm here and later onCancel as well, if the download that
            // follows fails or is cancelled.
            this.callback.onConfirm();
            DownloadDialog downloadDialog = new DownloadDialog(activity, activity.getString(R.string.comprehensive_unlocker_app_title), downloadUrl, "", "");
            downloadDialog.setListener(new ConfirmDialogCallback(this));
            downloadDialog.show();
        }
        else if (view == this.cancelButton) {
            dismiss();
            this.callback.onCancel();
        }
    }
}
