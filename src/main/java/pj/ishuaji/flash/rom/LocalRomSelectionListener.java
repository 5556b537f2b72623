/*
 * Device-info callback for picking a local ROM. On failure it shows a notification and clears the
 * activity's loading flag. On success it posts ShowSelectionDialogTask, which shows the confirm
 * dialog.
 */
package pj.ishuaji.flash.rom;

import cn.seltavex.framework.util.NotificationFactory;
import framework.device.DeviceInfo;
import framework.device.DeviceInfoCallback;
import pj.ishuaji.R;

final class LocalRomSelectionListener implements DeviceInfoCallback {
	final ActFlashRomSelectionLocal local;
	private final RomFileInfo item;
	
	LocalRomSelectionListener(ActFlashRomSelectionLocal local,
			RomFileInfo item) {
		this.local = local;
		this.item = item;
	}
	
	@Override
	public final void onFailure() {
		NotificationFactory.getInstance(local).show(R.string.GET_DEVICE_INFO_TOOTTIP);
		local.loading = false;
	}
	
	@Override
	public final void onSuccess(DeviceInfo deviceinfo) {
		// Posting through local.handler runs the dialog creation on that handler's thread;
		// ShowSelectionDialogTask clears loading there after showing it.
		local.handler.post(new ShowSelectionDialogTask(this, deviceinfo, item));
	}
}

// class LocalRomSelectionListener
