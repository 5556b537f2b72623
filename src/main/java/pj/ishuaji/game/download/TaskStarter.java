/*
 * Runnable that passes one game item to the fragment's loader to start its download.
 */
package pj.ishuaji.game.download;

final class TaskStarter implements Runnable {
	final FragGameNet fragment;
	private final GameItem task;

	TaskStarter(FragGameNet fragment, GameItem task) {
		this.fragment = fragment;
		this.task = task;
	}

	@Override
	public final void run() {
		fragment.loader.downloadGame(task);
	}
}
