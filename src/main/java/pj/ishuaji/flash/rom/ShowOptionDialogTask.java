/*
 * Runnable that shows a confirm dialog for a chosen online ROM and its device info, with
 * OptionDialogCallback attached to receive the answer.
 */
package pj.ishuaji.flash.rom;

import framework.device.DeviceInfo;
import pj.ishuaji.view.ConfirmDialog;

final class ShowOptionDialogTask implements Runnable {

	ShowOptionDialogTask(OnlineRomSelectionListener paramOnlineRomSelectionListener, DeviceInfo paramDeviceInfo, RomFileInfo paramRomItem) {
		this.owner = paramOnlineRomSelectionListener;
		this.romInfo = paramDeviceInfo;
		this.romItem = paramRomItem;
	}

	@Override
	public final void run() {
		ConfirmDialog d = new ConfirmDialog(owner.online, romInfo);
		d.setListener(new OptionDialogCallback(this, romItem, romInfo));
		d.show();
		// Clearing loading after show lets the selection screen accept the next ROM tap. The
		// dialog's answer arrives later through the callback.
		owner.online.loading = false;
	}

	final OnlineRomSelectionListener owner;
	private final DeviceInfo romInfo;
	private final RomFileInfo romItem;

}
