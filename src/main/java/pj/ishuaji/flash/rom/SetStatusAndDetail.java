/*
 * Replaces both the title and the detail line with caller-supplied text; the visibility of either
 * view is left unchanged.
 */
package pj.ishuaji.flash.rom;

final class SetStatusAndDetail implements Runnable {
	final ActFlashRom rom;
	private final String detail;
	private final String status;
	
	SetStatusAndDetail(ActFlashRom rom, String status, String detail) {
		this.rom = rom;
		this.status = status;
		this.detail = detail;
	}
	
	@Override
	public final void run() {
		// status goes to the title view and detail to the status view.
		rom.titleView.setText(status);
		rom.statusView.setText(detail);
	}
}
