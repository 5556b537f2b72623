/*
 * Receives the confirm dialog's answer for an online ROM. Confirming hands the ROM and its device
 * info to the online screen's startRomOption, which leaves that screen; cancelling does nothing.
 */
package pj.ishuaji.flash.rom;

import framework.device.DeviceInfo;
import framework.view.dialog.DialogListener;

final class OptionDialogCallback implements DialogListener {

	OptionDialogCallback(ShowOptionDialogTask paramShowOptionDialogTask, RomFileInfo paramRomItem, DeviceInfo paramDeviceInfo) {
		this.parent = paramShowOptionDialogTask;
		this.romItem = paramRomItem;
		this.romInfo = paramDeviceInfo;
	}

	@Override
	public final void onCancel() {

	}

	@Override
	public final void onConfirm() {
		parent.owner.online.startRomOption(romItem, romInfo);
	}

	final ShowOptionDialogTask parent;
	private final DeviceInfo romInfo;
	private final RomFileInfo romItem;

}
