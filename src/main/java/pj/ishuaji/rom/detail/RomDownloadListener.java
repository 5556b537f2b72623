/*
 * Device-info callback for reading the ROM zip at filePath. Both outcomes are posted to the
 * controller's handler, so the toast or the confirm dialog is built on that handler's thread
 * rather than on the thread that read the file.
 */
package pj.ishuaji.rom.detail;

import framework.device.DeviceInfo;
import framework.device.DeviceInfoCallback;

final class RomDownloadListener implements DeviceInfoCallback {

	final RomDetailController owner;

	private final String filePath;

	RomDownloadListener(RomDetailController instance, String filePath) {
		this.owner = instance;
		this.filePath = filePath;
	}

	/**
	 * 读取rom文件失败时显示Toast
	 */
	@Override
	public final void onFailure() {
		owner.handler.post(new InvalidPackageToastTask(this));
	}

	/**
	 * 读取成功时在主线程执行RomDialogTask
	 */
	@Override
	public final void onSuccess(DeviceInfo deviceInfo) {
		owner.handler
				.post(new RomDialogTask(this, deviceInfo, filePath));
	}

}
