/*
 * Runs on the fragment's main handler after a deleted game task was reset, and redraws the list if
 * its adapter still exists.
 */
package pj.ishuaji.game.download;

final class DeleteTaskRefresher implements Runnable {
	final DeleteTaskReceiver receiver;

	DeleteTaskRefresher(DeleteTaskReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		if (receiver.fragment.gameAdapter != null) {
			receiver.fragment.gameAdapter.notifyDataSetChanged();
		}
	}
}
