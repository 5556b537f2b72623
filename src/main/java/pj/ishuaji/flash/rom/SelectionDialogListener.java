/*
 * Confirm-dialog listener for a local ROM choice. Confirming hands the ROM and device info to the
 * local selection activity; cancelling does nothing.
 */
package pj.ishuaji.flash.rom;

import framework.device.DeviceInfo;
import framework.view.dialog.DialogListener;

final class SelectionDialogListener implements DialogListener {
	final ShowSelectionDialogTask parent;
	private final RomFileInfo item;
	private final DeviceInfo result;
	
	SelectionDialogListener(
			ShowSelectionDialogTask parent, RomFileInfo item,
			DeviceInfo result) {
		this.parent = parent;
		this.item = item;
		this.result = result;
	}
	
	@Override
	public final void onConfirm() {
		// Reaches the activity through ShowSelectionDialogTask and LocalRomSelectionListener and
		// passes the values captured when the dialog was built.
		parent.parent.local.startRomOption(item, result);
	}
	
	/**
	 * Nothing is started on cancel; loading was already cleared when the dialog was shown.
	 */
	@Override
	public final void onCancel() {
	}
}

// class SelectionDialogListener
