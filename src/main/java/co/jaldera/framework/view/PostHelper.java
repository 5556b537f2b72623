/*
 * Null-tolerant wrappers around Handler posting: a null handler or a null runnable is ignored. A
 * delay of zero or less posts immediately instead of delaying.
 */
package co.jaldera.framework.view;

import android.os.Handler;

public final class PostHelper {
	static void post(Handler handler, final Runnable r) {
		if (handler == null)
			return;
		if (r == null)
			return;
		handler.post(r);
	}
	
	public static void postDelayed(Handler handler, final Runnable r, long delayMillis) {
		if (handler == null)
			return;
		if (r == null)
			return;
		if (delayMillis > 0)
			handler.postDelayed(r, delayMillis);
		else
			handler.post(r);
	}
}
