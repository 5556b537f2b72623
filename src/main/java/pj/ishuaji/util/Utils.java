/*
 * Static helpers for progress dialogs, pressed and focused state backgrounds, duration and
 * byte-size text, toasts and an external storage check.
 */
package pj.ishuaji.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Environment;
import android.widget.Toast;

public final class Utils {
	/**
	 * context must implement DialogInterface.OnDismissListener, or the cast throws. Pass the
	 * returned dialog back on later calls: an existing one is reused and only shown again if it is
	 * hidden.
	 */
	public static final ProgressDialog showLoading(ProgressDialog progress, Activity context) {
		if (progress == null) {
			progress = ProgressDialog.show(context, "", "loading...", true, true);
			progress.setOnDismissListener((DialogInterface.OnDismissListener) context);
		}
		if (!progress.isShowing()) {
			progress.show();
		}
		return progress;
	}
	
	@SuppressWarnings("deprecation")
	public static StateListDrawable createStateDrawable(Context context, int idNormal, int idPress) {
		  // An id of -1 leaves that state without a drawable.
		  Drawable normal = idNormal == -1 ? null : context.getResources().getDrawable(idNormal);
		  Drawable pressed = idPress == -1 ? null :context.getResources().getDrawable(idPress);
		  StateListDrawable bg = new StateListDrawable();
		  bg.addState(new int[]{android.R.attr.state_pressed,android.R.attr.state_enabled}, pressed);
		  bg.addState(new int[]{android.R.attr.state_enabled,android.R.attr.state_focused}, pressed);
		  bg.addState(new int[]{android.R.attr.state_focused}, pressed);
		  // StateListDrawable uses the first state set that matches, so this empty catch-all set
		  // must stay last; otherwise it would hide the pressed and focused entries.
		  bg.addState(new int[]{}, normal);
		  return bg;
	}
	
	/**
	 * Example: 90061000 ms is 1 day, 1 hour and 61 s, giving "1天1小时1分钟". Seconds are dropped and
	 * minutes always appear, so 0 gives "0分钟".
	 */
	public static String formatDuration(long duration) {
		StringBuilder sb = new StringBuilder();
		int day = (int) (duration / (1000 * 60 * 60 * 24));
		int hour = (int) ((duration - (1000L * 60 * 60 * 24) * day) / (1000 * 60 * 60));
		int min =   (int) (duration - day * 1000L * 60 * 60 * 24 - hour * 1000 * 60 * 60) / (1000 * 60);
		if (day > 0) {
			sb.append(day + "天");
			sb.append(hour + "小时");
		} else if (hour > 0) {
			sb.append(hour + "小时");
		}
		sb.append(min + "分钟");
		return sb.toString();
	}
	
	public static final void dismissSafely(ProgressDialog pd) {
		// Any exception thrown by dismiss is printed and not rethrown.
		if (pd != null && pd.isShowing()) {
			try {
				pd.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static float density;
	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}
	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? true : false;
	}
	/**
	 * Each threshold is strict: 1536 gives "1.5KB", while any size up to and including 1024
	 * returns "0.0B".
	 */
	public static String formatFileSize(long size) {
		String value = "0.0B";
		if (size > 1024l * 1024l * 1024l) {
			value = Constants.decimalFormat.format(size * 1.0d / (1024l * 1024l * 1024l)) + "GB";
		} else if (size > 1024l * 1024l) {
			value = Constants.decimalFormat.format(size * 1.0d / (1024l * 1024l)) + "MB";
		} else if (size > 1024l) {
			value = Constants.decimalFormat.format(size * 1.0d / (1024l)) + "KB";
		}
		return value;
	}
}
