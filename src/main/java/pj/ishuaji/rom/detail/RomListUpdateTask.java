/*
 * Handler task that passes the comment list body from RomListCallback to the page's
 * onCommentsLoaded.
 */
package pj.ishuaji.rom.detail;

final class RomListUpdateTask implements Runnable {

	final RomListCallback owner;

	/**
	 * 反馈消息
	 */
	private final String json;

	RomListUpdateTask(RomListCallback instance, String json) {
		this.owner = instance;
		this.json = json;
	}

	/**
	 * 显示反馈回调内容
	 */
	@Override
	public final void run() {
		owner.owner.callback.onCommentsLoaded(json);
	}

}
