/*
 * Runs on the fragment's main handler after a game was marked installed, and redraws the list if
 * its adapter still exists.
 */
package pj.ishuaji.game.download;

final class InstallRefresher implements Runnable {
	final InstallReceiver receiver;

	InstallRefresher(InstallReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		if (receiver.fragment.gameAdapter != null) {
			receiver.fragment.gameAdapter.notifyDataSetChanged();
		}
	}
}
