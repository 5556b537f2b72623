/*
 * Asks for confirmation before deleting a path. The OK button starts an "rm -r" process on it, and
 * one second later DismissAndCallbackRunnable dismisses the dialog and notifies the listener. The
 * cancel button dismisses and notifies at once.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import framework.view.dialog.DialogListener;
import pj.ishuaji.R;

import java.io.IOException;

final class DeleteConfirmDialog extends Dialog implements View.OnClickListener {
    DialogListener listener;
    private final String path;
    private View confirmButton;
    private View cancelButton;

    DeleteConfirmDialog(Context context, String str) {
        super(context, R.style.InstallerDialog);
        // The listener starts as NO_OP and setListener ignores null, so it is never null when a
        // click calls into it.
        this.listener = DialogListener.NO_OP;
        this.path = str;
        setContentView(R.layout.dlg_delete_confirm);
        this.confirmButton = findViewById(R.id.ok_button);
        this.confirmButton.setOnClickListener(this);
        this.cancelButton = findViewById(R.id.cancel_button);
        this.cancelButton.setOnClickListener(this);
    }

    final void setListener(DialogListener dialogListener) {
        if (dialogListener != null) {
            this.listener = dialogListener;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (view == this.confirmButton) {
            String str = this.path;
            try {
                // The process is started but not waited for, and an IOException from starting it
                // is ignored; the confirm callback fires after the fixed delay either way.
                Runtime.getRuntime().exec(new String[]{"rm", "-r", str});
            } catch (IOException ignored) {
            }
            // new Handler() binds to the calling thread's looper, which is the UI thread for click
            // events.
            new Handler().postDelayed(new DismissAndCallbackRunnable(this), 1000L);
            return;
        }
        if (view == this.cancelButton) {
            dismiss();
            this.listener.onCancel();
        }
    }
}
