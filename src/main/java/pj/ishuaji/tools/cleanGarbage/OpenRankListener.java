/*
 * Click handler that passes the owning ActNewCleanGarbage to ActGarbageRank.start to open the
 * ranking screen.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.view.View;

import pj.ishuaji.tools.cleanGarbage.rank.ActGarbageRank;

final class OpenRankListener implements View.OnClickListener {
    final ActNewCleanGarbage activity;

    OpenRankListener(ActNewCleanGarbage activity2) {
        activity = activity2;
    }

    @Override
    public final void onClick(View v) {
        ActGarbageRank.start(activity);
    }
}
