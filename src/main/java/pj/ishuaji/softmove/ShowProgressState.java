/*
 * Runnable that shows the download_dlg panel of ActSoftMoveDialog while a move is under way. It
 * hides the other panels, devStatus and every button except close, which is relabelled.
 */
package pj.ishuaji.softmove;

import android.view.View;

import pj.ishuaji.R;

final class ShowProgressState implements Runnable {
	private final int progress;
	final ActSoftMoveDialog dialog;

	ShowProgressState(ActSoftMoveDialog dialog, int progress) {
		this.dialog = dialog;
		this.progress = progress;
	}

	@Override
	public final void run() {
		this.dialog.findViewById(R.id.package_info).setVisibility(View.GONE);
		this.dialog.findViewById(R.id.download_dlg).setVisibility(View.VISIBLE);
		this.dialog.findViewById(R.id.moving).setVisibility(View.GONE);
		this.dialog.findViewById(R.id.devices).setVisibility(View.GONE);
		this.dialog.findViewById(R.id.devStatus).setVisibility(View.GONE);
		this.dialog.closeButton.setVisibility(View.VISIBLE);
		this.dialog.closeButton.setText("取消");
		this.dialog.moveButton.setVisibility(View.GONE);
		this.dialog.systemButton.setVisibility(View.GONE);
		this.dialog.confirmButton.setVisibility(View.GONE);
		// Every post resets all visibilities, so repeated posts keep the same layout and only move
		// the bar; ProgressBar clamps values outside its range.
		this.dialog.progressBar.setProgress(this.progress);
	}
}
