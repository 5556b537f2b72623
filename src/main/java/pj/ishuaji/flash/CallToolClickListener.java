/*
 * Opens the activity's callToolItem bean on tap, reading the field at click time instead of
 * holding the bean.
 */
package pj.ishuaji.flash;

import android.view.View;

final class CallToolClickListener implements View.OnClickListener {
    final ActFlash flash;

    CallToolClickListener(ActFlash activity) {
        this.flash = activity;
    }

    @Override
    public final void onClick(View v) {
        flash.callToolItem.open(flash);
    }
}
