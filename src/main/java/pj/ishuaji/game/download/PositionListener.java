package pj.ishuaji.game.download;

/**
 * Receives pending and completed task counts; noOpListener is a shared instance that ignores both.
 */
public interface PositionListener {
	public static PositionListener noOpListener = new NoOpPositionListener();

	void onCountChanged(final int count);

	void onPositionChanged(final int position);
}
