/*
 * Writes the two counts of a ProbeResult into the badge text views of the soft and game entries
 * that PopulateListRunnable stored on the activity.
 */
package pj.ishuaji.download;

import android.view.View;
import android.widget.TextView;

import pj.ishuaji.R;

final class BadgeUpdateRunnable implements Runnable {

    private final ProbeResult badges;
    final ActDownload activity;

    BadgeUpdateRunnable(ActDownload activity, ProbeResult badges) {
        this.activity = activity;
        this.badges = badges;
    }

    @Override
    public void run() {
        final TextView firstBadge = (TextView) activity.softView.findViewById(R.id.menu_new_count);
        final TextView secondBadge = (TextView) activity.gameView.findViewById(R.id.menu_new_count);

        // A count above zero is shown as text, e.g. first = 3 shows "3"; a zero or negative count
        // hides the badge.
        if (badges.first > 0) {
            firstBadge.setText(badges.first + "");
            firstBadge.setVisibility(View.VISIBLE);
        } else {
            firstBadge.setVisibility(View.GONE);
        }

        if (badges.second > 0) {
            secondBadge.setText(badges.second + "");
            secondBadge.setVisibility(View.VISIBLE);
        } else {
            secondBadge.setVisibility(View.GONE);
        }
    }
}
