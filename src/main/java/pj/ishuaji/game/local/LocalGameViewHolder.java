/*
 * Caches the views of one inflated local game row so that LocalGameAdapter can bind data without
 * repeating findViewById lookups; the fields are filled once, right after inflation.
 */
package pj.ishuaji.game.local;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class LocalGameViewHolder {

    final LocalGameAdapter adapter;

    TextView titleView;
    TextView subtitleView;
    ImageView iconView;
    View backgroundView;
    TextView statusView;
    View actionView;

    LocalGameViewHolder(final LocalGameAdapter localGameAdapter) {
        adapter = localGameAdapter;
    }

}
