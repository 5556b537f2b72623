/*
 * Row click handler for one model: stores the model name as the activity's sortId, then saves the
 * choice and opens the ROM download screen.
 */
package pj.ishuaji.rom.other;

import android.view.View;

final class DevItemClickListener implements View.OnClickListener {
	final ActDevList owner;
	private final String devName;

	DevItemClickListener(ActDevList owner, String text) {
		this.owner = owner;
		this.devName = text;
	}

	@Override
	public final void onClick(View v) {
		owner.sortId = String.valueOf(devName);
		owner.openDownloadRomActivity();
	}
}
