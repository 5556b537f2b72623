/*
 * Background loop that wakes once a second and posts an AdapterNotifyTask to the UI thread, making
 * the image list re-run getView so images that finished caching get drawn. RomImageAdapter starts
 * it on its own thread in its constructor.
 */
package pj.ishuaji.rom.detail;

import android.app.Activity;

final class AdapterRefreshTask implements Runnable {

	final RomImageAdapter owner;
	private final Activity activity;
	
	AdapterRefreshTask(RomImageAdapter ric , Activity activity) {
		this.owner = ric;
		this.activity = activity;
	}

	/**
	 * 每秒刷新一次列表，直到有图片显示或activity结束
	 */
	@Override
	public final void run() {
		// 判断activity是否关闭，并等待1秒
		while (!activity.isFinishing()) {
			try {
				// An interrupt only cuts this wait short; the loop carries on.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// ignore it
			}
			// 在主线程刷新列表
			activity.runOnUiThread(new AdapterNotifyTask(this));
			// 已有图片显示时结束运行
			if (owner.anyLoaded) {
				// Ends the loop once getView has drawn any cached image; a finishing activity ends
				// it at the loop check instead.
				break;
			}
		}
	}

}
