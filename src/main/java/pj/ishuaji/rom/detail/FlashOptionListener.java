/*
 * Confirm handler for the dialog that RomDialogTask shows. It opens ActFlashRomOption for the
 * chosen zip, passing the file info parsed from the path and the device info read from the
 * package. The activity is reached through the RomDialogTask, RomDownloadListener,
 * RomDetailController chain.
 */
package pj.ishuaji.rom.detail;

import android.content.Intent;

import framework.device.DeviceInfo;
import framework.view.dialog.DialogListener;
import pj.ishuaji.flash.rom.ActFlashRomOption;
import pj.ishuaji.flash.rom.RomFileInfo;

final class FlashOptionListener implements DialogListener {

	final RomDialogTask owner;

	private final String filePath;

	private final DeviceInfo romInfo;

	FlashOptionListener(RomDialogTask instance, String filePath,
			DeviceInfo deviceInfo) {
		this.owner = instance;
		this.filePath = filePath;
		this.romInfo = deviceInfo;
	}

	/**
	 * 执行ROM刷机
	 */
	@Override
	public final void onConfirm() {
		Intent intent = new Intent();
		intent.setClass(owner.owner.owner.activity, ActFlashRomOption.class);
		intent.putExtra("_data", RomFileInfo
				.fromZipPath(filePath));
		intent
				.putExtra("_romInfo", romInfo);

		// The no-animation flag and the zero transition below together make the switch instant.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		owner.owner.owner.activity.startActivity(intent);
		owner.owner.owner.activity.overridePendingTransition(0, 0);
	}

	/**
	 * Cancelling starts nothing.
	 */
	@Override
	public final void onCancel() {
	}

}
