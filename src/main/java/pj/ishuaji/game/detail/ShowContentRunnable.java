/*
 * Reverses the progress bars set by DataLoadedRunnable, showing pb_barload and hiding
 * pb_barnetwork again.
 */
package pj.ishuaji.game.detail;

import android.view.View;

import com.pj.ishuaji.R;

final class ShowContentRunnable implements Runnable {
    final ActGameDetail detail;

    ShowContentRunnable(ActGameDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        detail.findViewById(R.id.pb_barload).setVisibility(View.VISIBLE);
        detail.findViewById(R.id.pb_barnetwork).setVisibility(View.GONE);
    }
}
