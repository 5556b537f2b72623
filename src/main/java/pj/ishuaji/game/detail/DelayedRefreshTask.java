/*
 * Runs on its own thread: waits three seconds, then asks the full-screen activity to redraw its
 * gallery.
 */
package pj.ishuaji.game.detail;

final class DelayedRefreshTask implements Runnable {
	final FullScreenAdapter adapter;

	DelayedRefreshTask(FullScreenAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(3000);
			adapter.screen.refreshGallery();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
