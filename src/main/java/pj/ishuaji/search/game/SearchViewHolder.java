package pj.ishuaji.search.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row view cache for GameSearchAdapter. Unlike GameViewHolder, it also keeps the download count,
 * version and daily count, and its action button is an ImageView.
 */
final class SearchViewHolder
{
    ImageView icon;
    TextView title;
    TextView status;
    TextView description;
    ImageView newBadge;
    TextView downloadCount;
    TextView latestVersion;
    TextView dailyCount;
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
