/*
 * List adapter that shows game items, one row per GameItem, and asks the fragment for the next
 * page as the user nears the end. Rows are built once and cached in a GameViewHolder. On each bind
 * they get the item's name, description and download count, a blinking "new" badge, and a
 * state-dependent action button. The icon is drawn from the shared image cache. The download
 * button's clicks go to the fragment itself, and the click area goes to a GameItemClickListener.
 * Both views are tagged with the bound item so handlers can find it.
 */
package pj.ishuaji.search.game;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import cn.seltavex.framework.util.ImageCache;
import pj.ishuaji.SoftApplication;

final class GameSearchAdapter2 extends AbstractGameAdapter {
    /**
     * The caller's list is copied in, so later changes to that list are not seen here.
     */
    private final List items;
    private final Activity activity;
    private final FragGameSearch search;
    final GameDownloadController controller;
    private final ImageCache imageLoader;
    private final Resources resources;
    private Animation blinkAnimation;
    /**
     * Cached size, updated only in the constructor and addItems. Items added straight to
     * getItems() are not counted until the next addItems.
     */
    private int count;

    GameSearchAdapter2(final Activity activity, final FragGameSearch search, final GameDownloadController controller, final List items) {
        super();
        this.items = new LinkedList();
        this.activity = activity;
        this.search = search;
        this.imageLoader = SoftApplication.instance2.getImageCache();
        this.resources = activity.getResources();
        this.controller = controller;
        this.items.addAll(items);
        this.count = this.items.size();
        (this.blinkAnimation = new AlphaAnimation(1.0f, 0.1f)).setDuration(1000L);
        this.blinkAnimation.setRepeatMode(Animation.REVERSE);
        this.blinkAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public final List getItems() {
        // Returns the live list; receivers iterate and mutate its items in place.
        return this.items;
    }

    @Override
    public final void addItems(final List list) {
        this.items.addAll(list);
        this.count = this.items.size();
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object getItem(final int n) {
        return this.getItemAt(n);
    }

    @Override
    public final long getItemId(final int n) {
        // The row id is the game's id, which download and package events also use to find items.
        return this.getItemAt(n).id;
    }

    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        // A recycled row keeps its holder in its tag, so views are looked up only once per row.
        if (inflate == null) {
            inflate = this.activity.getLayoutInflater().inflate(2130903205, null);
            final GameViewHolder gameViewHolder = new GameViewHolder(this, (byte) 0);
            gameViewHolder.icon = (ImageView) inflate.findViewById(2131165405);
            gameViewHolder.title = (TextView) inflate.findViewById(2131165294);
            gameViewHolder.status = (TextView) inflate.findViewById(2131165688);
            gameViewHolder.downloadButton = inflate.findViewById(2131165408);
            gameViewHolder.actionButton = inflate.findViewById(2131165409);
            gameViewHolder.description = (TextView) inflate.findViewById(2131165917);
            gameViewHolder.actionText = (TextView) inflate.findViewById(2131165410);
            // The fragment is the click handler and reads the GameItem tagged onto the button
            // below.
            gameViewHolder.downloadButton.setOnClickListener(this.search);
            gameViewHolder.newBadge = (ImageView) inflate.findViewById(2131165999);
            gameViewHolder.loadingIcon = (ImageView) inflate.findViewById(2131165687);
            gameViewHolder.clickArea = inflate.findViewById(2131166000);
            gameViewHolder.clickArea.setOnClickListener(new GameItemClickListener(this));
            inflate.setTag(gameViewHolder);
        }
        final GameViewHolder gameViewHolder2 = (GameViewHolder) inflate.getTag();
        final GameItem itemAt = this.getItemAt(n);
        // Tags are reset on every bind because recycled rows would otherwise point at the previous
        // item.
        gameViewHolder2.clickArea.setTag(itemAt);
        gameViewHolder2.title.setText(itemAt.appName);
        gameViewHolder2.description.setText(itemAt.description);
        gameViewHolder2.downloadButton.setTag(itemAt);
        final TextView status = gameViewHolder2.status;
        final Activity activity = this.activity;
        final Object[] args = new Object[1];
        final int downloadAll = itemAt.downloadAll;
        // Large counts are shown in units of ten thousand
        args[0] = downloadAll >= 100000
                ? new StringBuilder(String.valueOf(downloadAll / 10000)).append("\u4e07").toString()
                : String.valueOf(downloadAll);
        status.setText(activity.getString(2131231514, args));
        final ImageView loadingIcon = gameViewHolder2.loadingIcon;
        if (loadingIcon.getDrawable() != null && loadingIcon.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) loadingIcon.getDrawable()).start();
        }
        if (itemAt.isNew == 1) {
            gameViewHolder2.newBadge.setVisibility(View.VISIBLE);
            gameViewHolder2.newBadge.startAnimation(this.blinkAnimation);
        } else {
            gameViewHolder2.newBadge.setVisibility(View.GONE);
            gameViewHolder2.newBadge.setVisibility(View.GONE);
            gameViewHolder2.newBadge.clearAnimation();
        }
        gameViewHolder2.actionButton.setBackgroundDrawable(itemAt.state.getBackground(this.resources));
        gameViewHolder2.actionText.setText(itemAt.state.getActionText(this.activity, itemAt));
        // A cached icon is drawn at once with a null tag. Otherwise the view is tagged with the
        // path and shows a placeholder, and loadInto is handed the view.
        if (this.imageLoader.isCached(itemAt.iconPath)) {
            gameViewHolder2.icon.setTag(null);
            gameViewHolder2.icon.setImageBitmap(this.imageLoader.getBitmap(itemAt.iconPath, false, -1));
        } else {
            gameViewHolder2.icon.setTag(itemAt.iconPath);
            gameViewHolder2.icon.setImageResource(2130837657);
            this.imageLoader.loadInto(itemAt.iconPath, gameViewHolder2.icon, false, -1);
        }
        // Request the next page shortly before the end of the list is reached
        if (n == this.count - 10) {
            this.search.loadNextPage();
        }
        return inflate;
    }

    private GameItem getItemAt(final int n) {
        // Throws IndexOutOfBoundsException for positions outside the list.
        return (GameItem) this.items.get(n);
    }
}
