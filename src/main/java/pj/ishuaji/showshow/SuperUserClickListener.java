/*
 * Click listener for the superuser entry that forwards every click to ActShowShow.onSuccess.
 */
package pj.ishuaji.showshow;

import android.view.View;

final class SuperUserClickListener implements View.OnClickListener {

    final ActShowShow activity;

    SuperUserClickListener(ActShowShow activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onSuccess();
    }
}
