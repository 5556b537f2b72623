/*
 * Runnable that puts ActSoftMoveDialog into its finished state. Of the four panels only the moving
 * panel stays visible. The move and confirm buttons hide, the system and close buttons show, and
 * the status text reports the completed move.
 */
package pj.ishuaji.softmove;

import android.view.View;
import android.widget.TextView;

import pj.ishuaji.R;

final class ShowMovingState implements Runnable {
	private final int progress;
	final ActSoftMoveDialog dialog;

	ShowMovingState(ActSoftMoveDialog dialog, int progress) {
		this.dialog = dialog;
		this.progress = progress;
	}

	@Override
	public final void run() {
		this.dialog.findViewById(R.id.package_info).setVisibility(View.GONE);
		this.dialog.findViewById(R.id.download_dlg).setVisibility(View.GONE);
		this.dialog.findViewById(R.id.moving).setVisibility(View.VISIBLE);
		this.dialog.findViewById(R.id.devices).setVisibility(View.GONE);
		this.dialog.moveButton.setVisibility(View.GONE);
		this.dialog.systemButton.setVisibility(View.VISIBLE);
		this.dialog.closeButton.setVisibility(View.VISIBLE);
		this.dialog.closeButton.setText(this.dialog.getString(R.string.close));
		this.dialog.confirmButton.setVisibility(View.GONE);
		TextView statusText = this.dialog.statusText;
		ActSoftMoveDialog owner = this.dialog;
		Object[] args = new Object[1];
		// The progress value goes through formatSize and becomes the single argument of
		// move_to_sdcard_completed; the leading empty string only forces a String.
		args[0] = "" + ActSoftMoveDialog.formatSize(this.progress);
		statusText.setText(owner.getString(
				R.string.move_to_sdcard_completed, args));
	}
}
