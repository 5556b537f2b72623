/*
 * Adapter for the paged game list. Each GameItem row is bound to a recycled view showing the name,
 * description, download count, a blinking new marker, a status button coloured by DownloadState,
 * and an icon from the shared image cache. Clicks on the action button go to FragGameNet, which
 * finds the game through the button's tag. When the row ten places from the end is bound, the
 * adapter asks the fragment for the next page, whose games are appended with addItems.
 */
package pj.ishuaji.game.download;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import cn.seltavex.framework.util.ImageCache;
import cn.seltavex.framework.download.DownloadTask;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;

final class GameListAdapter extends BaseAdapter {
	private final List items = new LinkedList();

	private final Activity activity;
	private final FragGameNet fragment;

	private final ImageCache imageLoader;
	private final DownloadManager downloadManager;

	private final Resources resources;
	private final GameListPresenter presenter;
	private Animation blinkAnimation;

	/**
	 * Holds a copy of items.size() that is refreshed only in the constructor and in addItems, so
	 * other changes made through getItems() do not show in getCount.
	 */
	private int count = 0;

	GameListAdapter(final Activity activity, final FragGameNet fragment,
			final GameListPresenter presenter, final List list) {
		this.activity = activity;
		this.fragment = fragment;

		this.imageLoader = SoftApplication.instance2.getImageCache();
		this.downloadManager = SoftApplication.instance2.getDownloadManager();

		this.resources = activity.getResources();
		this.presenter = presenter;
		items.addAll(list);
		count = items.size();

		// One shared animation fades between full and 10% alpha over one second and reverses
		// forever; every indicator of a new game runs it.
		blinkAnimation = new AlphaAnimation(1.0f, 0.1f);
		blinkAnimation.setDuration(1000); // duration
		blinkAnimation.setRepeatMode(Animation.REVERSE);
		blinkAnimation.setRepeatCount(Animation.INFINITE);
	}

	public final List getItems() {
		return items;
	}

	public final GameItem getGameAt(final int position) {
		// items is a LinkedList, so this lookup walks the list and takes time in proportion to
		// position.
		return (GameItem) items.get((position));
	}

	@SuppressWarnings("unchecked")
	public final void addItems(final List list) {
		items.addAll(list);
		count = items.size();
	}

	@Override
	public final int getCount() {
		return count;
	}

	@Override
	public final Object getItem(final int position) {
		return getGameAt(position);
	}

	@Override
	public final long getItemId(final int position) {
		// The row id is the game's id, not its position.
		return getGameAt(position).id;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			view = activity.getLayoutInflater().inflate(
					R.layout.item_game_download, null);
			ViewHolder holder = new ViewHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.subtitle = (TextView) view.findViewById(R.id.subtitle);

			holder.actionButton = view.findViewById(R.id.action_button);
			holder.statusBackground = view.findViewById(R.id.status_background);
			holder.description = (TextView) view.findViewById(R.id.description);
			holder.statusText = (TextView) view.findViewById(R.id.status);
			// The fragment is the click listener for every row; it learns which game was clicked
			// from the tag set during binding below.
			holder.actionButton.setOnClickListener(fragment);
			holder.indicator = (ImageView) view.findViewById(R.id.indicator);
			holder.arrow = (ImageView) view.findViewById(R.id.arrow);

			view.setTag(holder);
		}

		ViewHolder holder = (ViewHolder) view.getTag();
		final GameItem game = getGameAt(position);

		holder.title.setText(game.name);
		holder.description.setText(game.description);
		// 给按钮标记
		holder.actionButton.setTag(game);

		int num = game.downloadAll;

		String digNum;
		// Counts of 100000 and up are shown in whole units of ten thousand with a suffix,
		// truncated, so 123456 becomes 12 plus the suffix. Smaller counts are shown as they are.
		if (num >= 100000) {
			digNum = String.valueOf(num / 10000) + "万";
		} else {
			digNum = String.valueOf(num);
		}

		holder.subtitle.setText(activity.getString(R.string.item_downum,
				digNum));

		if (game.isNew == 1) {
			holder.indicator.setVisibility(View.VISIBLE);
			holder.indicator.startAnimation(blinkAnimation);
		} else {
			// A recycled row may still be animating from an earlier new game, so the animation is
			// cleared as well as hidden.
			holder.indicator.setVisibility(View.GONE);
			holder.indicator.setVisibility(View.GONE);
			holder.indicator.clearAnimation();
		}

		switch (game.state) {
		case Undownload:
			holder.statusBackground.setBackgroundResource(R.drawable.btn_green);
			holder.statusText.setText(R.string.item_undownload);
			break;
		case Downloading:
			holder.statusBackground.setBackgroundResource(R.drawable.btn_gray);
			String percent = "0%";
			final DownloadTask unfinished = downloadManager.getTask(game.id,
					TaskType.Game);
			if (unfinished != null) {
				// The percentage is computed from bytes, with a guard for a zero total: 250 of
				// 1000 bytes gives 25%. With no task, the text stays at 0%.
				long temp = unfinished.totalBytes == 0 ? 0 : (unfinished.downloadedBytes * 100)
						/ unfinished.totalBytes;
				percent = String.valueOf((int) temp) + "%";
			}
			holder.statusText.setText(percent);
			break;
		case Pause:
			holder.statusBackground.setBackgroundResource(R.drawable.btn_blue);
			holder.statusText.setText(R.string.item_pause);
			break;
		case Complete:
			holder.statusBackground.setBackgroundResource(R.drawable.btn_red);
			holder.statusText.setText(R.string.item_complete);
			break;
		case Operating:
			holder.statusBackground.setBackgroundResource(R.drawable.btn_yellow);
			holder.statusText.setText(R.string.item_operating);
			break;
		case Install:
			holder.statusBackground.setBackgroundResource(R.drawable.btn_orange);
			holder.statusText.setText(R.string.item_install);
			break;
		}

		// A cached icon is drawn at once and the view's tag is cleared. Otherwise the view is
		// tagged with the path it expects, shows the default icon, and is handed to the loader.
		if (imageLoader.isCached(game.iconPath)) {
			holder.icon.setTag(null);
			holder.icon.setImageBitmap(imageLoader.getBitmap(game.iconPath,
					false, -1));
		} else {
			holder.icon.setTag(game.iconPath);
			holder.icon.setImageResource(R.drawable.default_game_icon);
			imageLoader.display(game.iconPath, holder.icon, false, -1);
		}

		// load the next page shortly before the end of the list is reached
		if (position == count - 10) {
			fragment.refreshGames();
		}

		return view;
	}
}
