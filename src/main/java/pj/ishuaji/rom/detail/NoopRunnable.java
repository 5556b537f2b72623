/*
 * Does nothing when run; ActRomDetail posts it when a detail load starts.
 */
package pj.ishuaji.rom.detail;

final class NoopRunnable implements Runnable {
	final ActRomDetail detail;

	NoopRunnable(ActRomDetail detail) {
		this.detail = detail;
	}// end ini

	@Override
	public final void run() {
	}
}// end class
