/*
 * Caches the child views of one row built by SoftResultAdapter.getView and is stored as that row's
 * tag, so a recycled row is rebound without repeated findViewById calls; the byte constructor just
 * forwards.
 */
package pj.ishuaji.search.soft;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ResultViewHolder
{
    ImageView arrowView;
    View actionView;
    TextView briefView;
    TextView countView;
    View detailView;
    ImageView iconView;
    final SoftResultAdapter owner;
    TextView nameView;
    View statusBackground;
    TextView statusView;
    ImageView updateIconView;
    
    private ResultViewHolder(final SoftResultAdapter owner) {
        super();
        this.owner = owner;
    }
    
    ResultViewHolder(final SoftResultAdapter softResultAdapter, final byte b) {
        this(softResultAdapter);
    }
}
