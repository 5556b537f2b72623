/*
 * Shows or hides the pending-count badge. A count of zero or less hides it; otherwise the count is
 * written and the badge made visible, so 3 shows "3". ActFlash.onPendingCount posts it through its
 * handler.
 */
package pj.ishuaji.flash;

import android.view.View;
import android.widget.TextView;

final class BadgeRunnable implements Runnable {
    final ActFlash flash;

    private final int count;
    private final TextView badgeView;

    BadgeRunnable(ActFlash flash, int count, TextView badgeView) {
        this.flash = flash;
        this.count = count;
        this.badgeView = badgeView;
    }

    @Override
    public final void run() {
        if (count <= 0) {
            badgeView.setVisibility(View.GONE);
            return;
        }
        // counts of ten or more are shown as "n"
        if (this.count >= 10) {
            this.badgeView.setText("n");
        } else {
            this.badgeView.setText(String.valueOf(this.count));
        }
        this.badgeView.setVisibility(View.VISIBLE);
    }
}
