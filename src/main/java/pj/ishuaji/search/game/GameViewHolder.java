/*
 * Row view cache for GameSearchAdapter2, holding the row's child views so getView finds them only
 * once. The adapter fills all fields right after construction.
 */
package pj.ishuaji.search.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class GameViewHolder
{
    ImageView icon;
    TextView title;
    TextView status;
    TextView description;
    ImageView newBadge;
    View downloadButton;
    View actionButton;
    TextView actionText;
    View clickArea;
    ImageView loadingIcon;
    final GameSearchAdapter2 owner;
    
    private GameViewHolder(final GameSearchAdapter2 owner) {
        super();
        this.owner = owner;
    }

    /**
     * The byte argument is ignored; it only gives a package-visible route to the private
     * constructor.
     */
    GameViewHolder(final GameSearchAdapter2 owner, final byte ignored) {
        this(owner);
    }
}
