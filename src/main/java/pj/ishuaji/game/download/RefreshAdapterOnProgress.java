/*
 * Main-thread task posted on each download progress event that redraws the game list; it does
 * nothing while the fragment has no adapter.
 */
package pj.ishuaji.game.download;

final class RefreshAdapterOnProgress implements Runnable {
	final FragGameNet fragment;

	RefreshAdapterOnProgress(FragGameNet fragGameNet) {
		fragment = fragGameNet;
	}

	@Override
	public final void run() {
		GameListAdapter gameAdapter = this.fragment.gameAdapter;
		if (gameAdapter != null) {
			gameAdapter.notifyDataSetChanged();
		}
	}
}
