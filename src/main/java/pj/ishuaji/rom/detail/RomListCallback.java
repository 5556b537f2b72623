/*
 * Receives the comment list response and posts it to the controller's handler, where
 * RomListUpdateTask delivers it whatever the status.
 */
package pj.ishuaji.rom.detail;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;

final class RomListCallback implements ResultListener {

	final RomDetailController owner;

	RomListCallback(RomDetailController instance) {
		owner = instance;
	}

	/**
	 * 显示反馈回调函数
	 */
	@Override
	public final void onResult(String content, ResultStatus status) {

		owner.handler.post(new RomListUpdateTask(this, content));

	}

}
