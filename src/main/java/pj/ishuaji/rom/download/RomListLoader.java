/*
 * Background job started by RomDownloader.loadRomList that reads the finished download tasks,
 * turns them into ROM items and reports through the owner's RomListListener.
 */
package pj.ishuaji.rom.download;

import java.util.List;

final class RomListLoader implements Runnable {
	final RomDownloader owner;

	RomListLoader(RomDownloader owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// 开始
		owner.helper.onLoadStart();
		// 查询已完成的下载任务
		List list = RomItem.fromDownloadTasks(owner.downloadManager.getFinished());
		// onLoaded and onEnd are exclusive, so an empty result reports only onEnd. All three
		// callbacks run on this worker thread, not the UI thread.
		if (list.size() > 0) {
			// ROM包列表读取完成
			owner.helper.onLoaded(list);
		} else {
			// ROM包列表读取完毕
			owner.helper.onEnd();
		}
	}
}
