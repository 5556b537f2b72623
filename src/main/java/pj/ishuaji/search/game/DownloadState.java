package pj.ishuaji.search.game;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import cn.seltavex.framework.download.DownloadTask;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.TaskType;

/**
 * Row states of a search result with the button each shows. Operating is set when a row is tapped
 * and holds until a download callback replaces it.
 */
enum DownloadState {
	Undownload(R.drawable.btn_green, R.string.item_undownload),
	Downloading(R.drawable.btn_gray, 0),
	Pause(R.drawable.btn_blue, R.string.item_pause),
	Complete(R.drawable.btn_red, R.string.item_complete),
	Operating(R.drawable.btn_yellow, R.string.item_operating),
	Install(R.drawable.btn_orange, R.string.item_install);

	private final int background;
	private final int text;

	DownloadState(int background, int text) {
		this.background = background;
		this.text = text;
	}

	final Drawable getBackground(Resources resources) {
		return resources.getDrawable(background);
	}

	/**
	 * Downloading shows the percentage of the game's task, 0% without a task or a total size.
	 */
	final String getActionText(Context context, GameItem item) {
		if (this != Downloading) {
			return context.getString(text);
		}
		DownloadTask task = SoftApplication.instance2.getDownloadManager().getTask(item.id, TaskType.Game);
		long percent = task == null || task.totalBytes == 0 ? 0 : task.downloadedBytes * 100 / task.totalBytes;
		return percent + "%";
	}
}
