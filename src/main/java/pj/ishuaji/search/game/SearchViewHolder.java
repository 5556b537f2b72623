package pj.ishuaji.search.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row view cache for GameSearchAdapter. Unlike GameViewHolder, its badge is a TextView and its
 * action button an ImageView.
 */
final class SearchViewHolder
{
    ImageView icon;
    TextView title;
    TextView status;
    TextView description;
    TextView newBadge;
    View downloadButton;
    ImageView actionButton;
    TextView actionText;
    View clickArea;
    ImageView loadingIcon;
    final GameSearchAdapter owner;
    
    private SearchViewHolder(final GameSearchAdapter owner) {
        super();
        this.owner = owner;
    }

    /**
     * The byte argument is ignored. It only selects this package-visible constructor.
     */
    SearchViewHolder(final GameSearchAdapter owner, final byte ignored) {
        this(owner);
    }
}
