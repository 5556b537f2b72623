/*
 * Modal dialog that shows a device's name, version and baseband, and reports the user's choice to
 * a DialogListener. The confirm button triggers onConfirm, while both the cancel button and the
 * Back key trigger onCancel. In each case the dialog is dismissed before the listener runs, so a
 * listener can open another dialog or close the screen.
 */
package pj.ishuaji.view;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import framework.device.DeviceInfo;
import framework.view.dialog.DialogListener;

public final class ConfirmDialog extends Dialog implements
        View.OnClickListener {
    private View cancelButton;
    private DialogListener listener;
    private View confirmButton;

    public ConfirmDialog(Context context,
            DeviceInfo deviceInfo) {
        super(context, 2131296414);
        // Starts with the NO_OP listener so that a click before setListener still has a non-null
        // target.
        this.listener = DialogListener.NO_OP;
        setContentView(2130903185);
        ((TextView) findViewById(2131165933)).setText(deviceInfo.name);
        ((TextView) findViewById(2131165934)).setText(deviceInfo.version);
        ((TextView) findViewById(2131165935)).setText(deviceInfo.baseband);
        this.confirmButton = findViewById(2131165655);
        this.confirmButton.setOnClickListener(this);
        this.cancelButton = findViewById(2131165197);
        this.cancelButton.setOnClickListener(this);
    }

    public final void setListener(DialogListener dialogListener) {
        // A null argument is ignored and the current listener is kept, so listener is never null.
        if (dialogListener != null) {
            this.listener = dialogListener;
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == this.confirmButton) {
            dismiss();
            this.listener.onConfirm();
        } else if (v == this.cancelButton) {
            dismiss();
            this.listener.onCancel();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here by returning true, so the base class does not handle it as well.
        // Other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            this.listener.onCancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
