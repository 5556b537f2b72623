/*
 * Static helpers: one shows a short toast about a game or software task, and the other reports
 * whether a support Fragment is still attached to a live activity.
 */
package pj.ishuaji.game.download;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import pj.ishuaji.download.TaskType;

public final class DownloadUtil {
	public static void showDownloadToast(final Context context,
			final TaskType type, final String taskName, final int errorType) {
		// A null or empty task name shows no toast at all.
		if (taskName == null || taskName.length() == 0) {
			return;
		}
		String temp = null;
		if (type == TaskType.Game) {
			temp = "游戏";
		} else if (type == TaskType.Soft) {
			temp = "软件";
		}

		// Only -2 and -1 produce a toast, each with its own fixed text around the type label and
		// the name; any other errorType shows nothing.
		switch (errorType) {
		case -2:
			Toast.makeText(context, "正在进入" + temp + taskName,
					Toast.LENGTH_SHORT).show();
			break;
		case -1:
			Toast.makeText(context, temp + "\"" + taskName + "\"" + "无法下载",
					Toast.LENGTH_SHORT).show();
			break;
		}
	}

	public static boolean isFragmentAlive(final Fragment fragment) {
		if (fragment == null) {
			return false;
		}
		Activity activity = fragment.getActivity();
		// Returns false once the fragment is detached or being removed, or once its activity is
		// missing or finishing.
		return !fragment.isDetached() && !fragment.isRemoving()
				&& activity != null && !activity.isFinishing();
	}
}
