/*
 * UI-thread task posted by AdapterRefreshLoop that tells the loop's adapter to redraw its rows.
 */
package pj.ishuaji.soft.detail;

final class NotifyDataSetTask implements Runnable {

	final AdapterRefreshLoop loop;

	NotifyDataSetTask(AdapterRefreshLoop adapterrefreshloop) {
		loop = adapterrefreshloop;
	}

	@Override
	public final void run() {
		loop.adapter.notifyDataSetChanged();
	}
}
