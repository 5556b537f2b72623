/*
 * Main-thread task that redraws the game list after a finished download changes a row's state; it
 * does nothing while the fragment has no adapter.
 */
package pj.ishuaji.game.download;

final class RefreshAdapterOnComplete implements Runnable {
	final FragGameNet fragment;

	RefreshAdapterOnComplete(FragGameNet fragGameNet) {
		this.fragment = fragGameNet;
	}

	@Override
	public final void run() {
		GameListAdapter adapter = this.fragment.gameAdapter;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
