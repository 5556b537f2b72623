/*
 * Caches the child views of one list row owned by a SoftListAdapter, so a recycled row can be
 * rebound without repeated view lookups. The byte constructor only forwards to the private one and
 * ignores its argument.
 */
package pj.ishuaji.search.soft;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class LegacyViewHolder
{
    ImageView arrowView;
    TextView briefView;
    TextView countView;
    View detailView;
    ImageView iconView;
    final SoftListAdapter owner;
    TextView nameView;
    TextView sizeView;
    View statusBackground;
    TextView statusView;
    ImageView thumbnailView;
    
    private LegacyViewHolder(final SoftListAdapter owner) {
        super();
        this.owner = owner;
    }
    
    LegacyViewHolder(final SoftListAdapter softListAdapter, final byte b) {
        this(softListAdapter);
    }
}
