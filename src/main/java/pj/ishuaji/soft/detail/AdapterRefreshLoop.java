/*
 * Background loop that, about once a second, posts a NotifyDataSetTask to the UI thread so the
 * screenshot adapter redraws its rows.
 */
package pj.ishuaji.soft.detail;

import android.app.Activity;

final class AdapterRefreshLoop implements Runnable {
	final ScreenshotAdapter adapter;
	private final Activity activity;

	AdapterRefreshLoop(ScreenshotAdapter screenshotadapter, Activity activity) {
		this.adapter = screenshotadapter;
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The finishing check comes first, and imagesLoaded is checked only at the end, so at
		// least one refresh is always posted.
		do {
			if (this.activity.isFinishing())
				break;
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException exc) {
				;
			}
			// Posting is needed because notifyDataSetChanged must run on the UI thread, while this
			// thread only sleeps.
			this.activity.runOnUiThread(new NotifyDataSetTask(this));
		} while (!this.adapter.imagesLoaded);
	}
}
