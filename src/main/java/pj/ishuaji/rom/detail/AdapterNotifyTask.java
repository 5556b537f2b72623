/*
 * Posted to the UI thread by AdapterRefreshTask so the ROM image adapter's notifyDataSetChanged
 * runs where list views may be touched.
 */
package pj.ishuaji.rom.detail;

final class AdapterNotifyTask implements Runnable {

	/**
	 * 界面刷新的执行类
	 */
	final AdapterRefreshTask owner;

	AdapterNotifyTask(AdapterRefreshTask instance) {
		owner = instance;
	}

	/**
	 * 刷新对应ROM图像适配器
	 */
	@Override
	public final void run() {
		owner.owner.notifyDataSetChanged();
	}

}
