/*
 * Click handler that opens the garbage ranking screen by passing the owning ActNewCleanGarbage to
 * ActGarbageRank.start.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.view.View;

import pj.ishuaji.tools.cleanGarbage.rank.ActGarbageRank;

final class OpenRankButtonListener implements View.OnClickListener {
    final ActNewCleanGarbage activity;

    OpenRankButtonListener(ActNewCleanGarbage activity2) {
        activity = activity2;
    }

    @Override
    public final void onClick(View v) {
        ActGarbageRank.start(activity);
    }
}
