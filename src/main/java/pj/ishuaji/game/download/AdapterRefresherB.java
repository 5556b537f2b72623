/*
 * Main-thread task that redraws the fragment's game list from its current items, and does nothing
 * while no adapter exists yet.
 */
package pj.ishuaji.game.download;

final class AdapterRefresherB implements Runnable {
	final FragGameNet fragment;

	AdapterRefresherB(FragGameNet fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (fragment.gameAdapter != null) {
			fragment.gameAdapter.notifyDataSetChanged();
		}
	}
}
