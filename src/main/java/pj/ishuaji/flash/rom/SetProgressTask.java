/*
 * Sets the flashing progress bar's value; like the other view tasks, it must run on the thread
 * that owns the views.
 */
package pj.ishuaji.flash.rom;

final class SetProgressTask implements Runnable {
	final ActFlashRom rom;
	private final int progress;
	SetProgressTask(ActFlashRom rom, int progress) {
		this.rom = rom;
		this.progress = progress;
	}
	
	@Override
	public final void run() {
		// Read against the max of 100 set by ShowProgressTask, so 50 fills half. ProgressBar
		// clamps values outside 0 to max.
		rom.progressBar.setProgress(progress);
	}
}

// class SetProgressTask
