/*
 * Builds and shows a ConfirmDialog for the device info on the local selection activity. It wires
 * SelectionDialogListener to carry the chosen ROM forward, then clears the activity's loading
 * flag.
 */
package pj.ishuaji.flash.rom;

import framework.device.DeviceInfo;
import pj.ishuaji.view.ConfirmDialog;

final class ShowSelectionDialogTask implements Runnable {
	final LocalRomSelectionListener parent;
	private final RomFileInfo item;
	private final DeviceInfo result;
	
	ShowSelectionDialogTask(LocalRomSelectionListener parent,
			DeviceInfo result, RomFileInfo item) {
		this.parent = parent;
		this.result = result;
		this.item = item;
	}
	
	@Override
	public final void run() {
		final ConfirmDialog confirmDialog = new ConfirmDialog(parent.local, result);
		// The listener keeps this task as its parent so onConfirm can reach the activity through
		// LocalRomSelectionListener.
		confirmDialog.setListener(new SelectionDialogListener(this, item, result));
		confirmDialog.show();
		// loading is cleared only after show() returns, so the flag stays set across the whole
		// device-info lookup.
		parent.local.loading = false;
	}
}

// class ShowSelectionDialogTask
