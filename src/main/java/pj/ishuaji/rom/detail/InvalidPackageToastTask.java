/*
 * Posted to the controller's handler by RomDownloadListener.onFailure, so the user is told the
 * chosen file is not a flash package on that handler's thread.
 */
package pj.ishuaji.rom.detail;

import cn.seltavex.framework.util.NotificationFactory;

final class InvalidPackageToastTask implements Runnable {

	final RomDownloadListener owner;

	InvalidPackageToastTask(RomDownloadListener instance) {
		this.owner = instance;
	}

	/**
	 * 读取rom文件失败时显示Toast信息运行
	 */
	@Override
	public final void run() {
		NotificationFactory.getInstance(owner.owner.activity)
				.show("您选择的文件可能不是刷机包，请重新选择");
	}

}
