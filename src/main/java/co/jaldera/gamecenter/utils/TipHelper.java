package co.jaldera.gamecenter.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * The hint shown when a download starts: the given picture, as a toast in the middle of the
 * screen.
 */
public final class TipHelper {

	/**
	 * @param show whether to show the hint at all.
	 * @param longTime whether the hint stays for the long toast time.
	 * @param drawableRes the picture of the hint.
	 */
	public static void show(Context context, boolean show, boolean longTime, int drawableRes) {
		if (!show || context == null) return;
		ImageView image = new ImageView(context);
		image.setImageResource(drawableRes);
		Toast toast = new Toast(context);
		toast.setView(image);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		toast.show();
	}
}
