/*
 * Handler task that gives the body from WeiboFetchCallback to the page's onDetailLoaded on the
 * handler's thread.
 */
package pj.ishuaji.rom.detail;

final class WeiboUpdateTask implements Runnable {

	final WeiboFetchCallback owner;
	/**
	 * 请求返回的内容
	 */
	private final String json;

	WeiboUpdateTask(WeiboFetchCallback instance, String json) {
		this.owner = instance;
		this.json = json;
	}

	/**
	 * 把返回内容交给页面
	 */
	@Override
	public final void run() {
		owner.owner.callback.onDetailLoaded(json);
	}

}
