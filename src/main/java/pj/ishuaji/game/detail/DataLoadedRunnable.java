/*
 * Handles an arrived detail body: swaps the two progress bars, stores the raw body on the
 * activity, parses it into gameInfo (null when parsing fails) and asks the activity to show it.
 */
package pj.ishuaji.game.detail;

import android.view.View;

import com.pj.ishuaji.R;

final class DataLoadedRunnable implements Runnable {
    final ActGameDetail detail;
    private final String payload;

    DataLoadedRunnable(ActGameDetail detail, String payload) {
        this.detail = detail;
        this.payload = payload;
    }

    @Override public final void run() {
        detail.findViewById(R.id.pb_barload).setVisibility(View.GONE);
        detail.findViewById(R.id.pb_barnetwork).setVisibility(View.VISIBLE);
        detail.rawResponse = payload;
        detail.gameInfo = GameInfo.fromJson(detail.rawResponse);
        ActGameDetail.showDetail(detail);
    }
}
