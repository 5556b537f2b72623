/*
 * Runs on the controller's handler after a ROM zip has been read: shows a ConfirmDialog for the
 * device info and wires FlashOptionListener so confirming starts flashing.
 */
package pj.ishuaji.rom.detail;

import framework.device.DeviceInfo;
import pj.ishuaji.view.ConfirmDialog;

final class RomDialogTask implements Runnable {

	final RomDownloadListener owner;

	private final DeviceInfo romInfo;

	private final String filePath;

	RomDialogTask(RomDownloadListener instance, DeviceInfo deviceInfo,
			String filePath) {
		this.owner = instance;
		this.romInfo = deviceInfo;
		this.filePath = filePath;
	}

	/**
	 * 弹出确认对话框
	 */
	@Override
	public final void run() {
		ConfirmDialog dialog = new ConfirmDialog(owner.owner.activity, romInfo);
		dialog.setListener(new FlashOptionListener(this, filePath, romInfo));
		dialog.show();
		// Clears the controller's dialogShowing flag as soon as the dialog is shown, not when it
		// closes.
		owner.owner.dialogShowing = false;
	}

}
