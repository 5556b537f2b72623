/*
 * Closes the detail screen and shows a 无法加载 toast when the detail response cannot be parsed.
 */
package pj.ishuaji.rom.detail;

import android.widget.Toast;

final class LoadFailRunnable implements Runnable {
	final ActRomDetail detail;

	LoadFailRunnable(ActRomDetail detail) {
		this.detail = detail;
	}// end ini

	@Override
	public final void run() {
		detail.finish();
		Toast.makeText(detail, "无法加载", Toast.LENGTH_SHORT).show();
	}// end method
}// end class
