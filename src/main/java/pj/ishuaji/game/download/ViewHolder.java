package pj.ishuaji.game.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the child views of one game row so that getView avoids repeated lookups; owner links the
 * holder to its GameListAdapter.
 */
final class ViewHolder {
	ImageView icon;
	TextView title;
	TextView description;
	TextView statusText;
	TextView subtitle;
	View actionButton;
	View statusBackground;
	ImageView indicator;
	ImageView arrow;

	final GameListAdapter owner;

	ViewHolder(final GameListAdapter owner) {
		this.owner = owner;
	}
}
