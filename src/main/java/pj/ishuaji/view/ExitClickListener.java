/*
 * Click handler for the exit dialog's button. It closes the dialog first, then finishes the
 * activity the dialog was built on.
 */
package pj.ishuaji.view;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
    final ExitDialog dialog;

    ExitClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        this.dialog.activity.finish();
    }
}
