/*
 * Request listener that, whatever the content or status, calls the page's onLoadStart on the
 * thread that delivers the result; the body is never read.
 */
package pj.ishuaji.rom.detail;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;

final class RomRefreshCallback implements ResultListener {

	final RomDetailController owner;

	RomRefreshCallback(RomDetailController instance) {

		this.owner = instance;
	}

	/**
	 * 请求返回后通知页面
	 */
	@Override
	public final void onResult(String content, ResultStatus status) {
		owner.callback.onLoadStart();
	}

}
