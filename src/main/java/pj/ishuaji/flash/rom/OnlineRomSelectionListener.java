/*
 * Device-info callback for picking an online ROM. On failure it shows a notification and clears
 * loading. On success it posts ShowOptionDialogTask through the activity's handler with the device
 * info and chosen ROM.
 */
package pj.ishuaji.flash.rom;

import cn.seltavex.framework.util.NotificationFactory;
import framework.device.DeviceInfo;
import framework.device.DeviceInfoCallback;
import pj.ishuaji.R;

final class OnlineRomSelectionListener implements DeviceInfoCallback {
	final ActFlashRomSelectionOnline online;
	private final RomFileInfo item;
	
	OnlineRomSelectionListener(ActFlashRomSelectionOnline online,
			RomFileInfo item) {
		this.online = online;
		this.item = item;
	}
	
	@Override
	public final void onFailure() {
		final NotificationFactory nf = NotificationFactory.getInstance(online);
		nf.show(R.string.GET_DEVICE_INFO_TOOTTIP);
		online.loading = false;
	}
	
	@Override
	public final void onSuccess(DeviceInfo deviceinfo) {
		// Unlike onFailure, this method does not clear online.loading itself.
		online.handler.post(new ShowOptionDialogTask(this, deviceinfo, item));
	}
}

// class OnlineRomSelectionListener
