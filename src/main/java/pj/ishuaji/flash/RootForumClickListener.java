/*
 * Opens the activity's rootForumItem bean on tap, reading the field at click time.
 */
package pj.ishuaji.flash;

import android.view.View;

final class RootForumClickListener implements View.OnClickListener {
    final ActFlash flash;

    RootForumClickListener(ActFlash activity) {
        this.flash = activity;
    }

    @Override
    public final void onClick(View v) {
        flash.rootForumItem.open(flash);
    }
}
