package co.jaldera.gamecenter.view.download;

/**
 * Does nothing; HomePresenter falls back to it after stop.
 */
final class EmptyItemCallback implements ItemCallback {
	@Override
	public final void onLoad() {
	}

	@Override
	public final void onClear() {
	}

	@Override
	public final void onHidden() {
	}

	@Override
	public final void onData(Object data) {
	}
}
