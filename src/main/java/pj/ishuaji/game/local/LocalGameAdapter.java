/*
 * Feeds a list of LocalGameItem objects into an Android list view and builds each row through a
 * view holder that is created once per inflated view. Each row shows the title, the size, a
 * background and label chosen by the item's state, and an icon fetched through the application's
 * image cache. The row's action panel carries its position as a tag, and LocalGameClickListener
 * reads it back through getGame to act on the same item. getCount returns the size captured at
 * construction, even if the passed list changes later.
 */
package pj.ishuaji.game.local;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import cn.seltavex.framework.util.ImageCache;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

final class LocalGameAdapter extends BaseAdapter {

    /**
     * Package-visible so that LocalGameClickListener can reach the fragment's downloadManager.
     */
    final FragGameLocal fragment;
    /**
     * Read once from the fragment when the adapter is built, then used for inflating rows, looking
     * up strings and starting activities.
     */
    final Activity activity;
    private final ImageCache imageLoader;
    /**
     * Raw list that must hold only LocalGameItem objects, because getGame casts each element it
     * returns.
     */
    private final List games;
    private final int gameCount;

    LocalGameAdapter(final FragGameLocal fragment, final List appManagers) {
        this.fragment = fragment;
        activity = fragment.getActivity();
        imageLoader = SoftApplication.instance2.getImageCache();

        games = appManagers;
        gameCount = appManagers.size();
    }

    /**
     * Casts the element at position to LocalGameItem; an element of another type throws
     * ClassCastException and an out-of-range position throws IndexOutOfBoundsException.
     */
    public final LocalGameItem getGame(final int position) {
        return (LocalGameItem) games.get(position);
    }

    @Override
    public final int getCount() {
        return gameCount;
    }

    @Override
    public final Object getItem(final int i) {
        return getGame(i);
    }

    @Override
    public final long getItemId(final int i) {
        // Uses the position as the id, so an id only identifies the same game while the list order
        // stays the same.
        return i;
    }

    @Override
    public final View getView(final int pos, final View cView, final ViewGroup parent) {
        View convertView = cView;
        // A row is inflated only when no recycled view is offered; the holder and the click
        // listener are attached once here and reused on every later bind.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.local_game_item, null);
            final LocalGameViewHolder viewHolder = new LocalGameViewHolder(this);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.local_game_title);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.local_game_subtitle);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.local_game_icon);
            viewHolder.backgroundView = convertView.findViewById(R.id.local_game_state_background);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.local_game_state_status);
            viewHolder.actionView = convertView.findViewById(R.id.local_game_action_panel);
            // One listener per inflated row; it finds the item through the panel's tag rather than
            // a captured position, so it still acts on the right item when the row is recycled for
            // another position.
            viewHolder.actionView.setOnClickListener(new LocalGameClickListener(this));
            convertView.setTag(viewHolder);
        }
        final LocalGameViewHolder viewHolder = (LocalGameViewHolder) convertView.getTag();
        final LocalGameItem gameItem = getGame(pos);
        viewHolder.titleView.setText(gameItem.title);
        // Inserts the item's size string into the game_size_decorator format resource.
        viewHolder.subtitleView.setText(activity.getString(R.string.game_size_decorator, gameItem.size));
        // Rewritten on every bind, because a recycled row may have shown a different position
        // before.
        viewHolder.actionView.setTag(pos);
        // A null state throws NullPointerException in this switch; each of the three enum values
        // sets both the background and the label.
        switch (gameItem.state) {
            case Default:
                viewHolder.backgroundView.setBackgroundResource(R.drawable.local_game_state_default_bg);
                viewHolder.statusView.setText(R.string.text_local_game_action_default);
                break;
            case Install:
                viewHolder.backgroundView.setBackgroundResource(R.drawable.local_game_state_install_bg);
                viewHolder.statusView.setText(R.string.text_local_game_action_start);
                break;
            case UnDownload:
                viewHolder.backgroundView.setBackgroundResource(R.drawable.local_game_state_undownload_bg);
                viewHolder.statusView.setText(R.string.text_local_game_action_undownload);
                break;
            default:
                break;
        }
        // A cached icon is set at once and the tag is cleared; otherwise the tag is set to the URL
        // and a transparent placeholder is shown before loadImage is asked to fetch the icon into
        // the view.
        if (imageLoader.isCached(gameItem.iconUrl)) {
            viewHolder.iconView.setTag(null);
            viewHolder.iconView.setImageBitmap(imageLoader.getBitmap(gameItem.iconUrl, false, -1));
        } else {
            viewHolder.iconView.setTag(gameItem.iconUrl);
            viewHolder.iconView.setImageResource(R.drawable.transparent_bg);
            imageLoader.loadImage(gameItem.iconUrl, viewHolder.iconView, false, -1);
        }
        return convertView;
    }

}
