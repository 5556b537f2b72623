package co.jaldera.gamecenter.view.download;

/**
 * Redraws the featured app's download state once its info is asked for again. A cancelled task
 * does nothing.
 */
final class ReloadTask {
	final HomeFragment fragment;
	private boolean cancelled = false;

	ReloadTask(HomeFragment fragment) {
		this.fragment = fragment;
	}

	final void execute() {
		if (!cancelled) {
			fragment.refresh();
		}
	}

	final void cancel() {
		cancelled = true;
	}
}
