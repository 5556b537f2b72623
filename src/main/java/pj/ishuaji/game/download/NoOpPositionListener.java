package pj.ishuaji.game.download;

/**
 * Listener that ignores both count and position updates.
 */
final class NoOpPositionListener implements PositionListener {

	@Override
	public final void onCountChanged(int count) {

	}

	@Override
	public final void onPositionChanged(int position) {

	}

}
