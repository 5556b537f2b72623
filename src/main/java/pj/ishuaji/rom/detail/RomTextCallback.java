/*
 * Result listener used by fetchRomInfo. It passes the trimmed body to onShareUrlLoaded on the
 * delivering thread. Any exception, such as one from a null body or a missing page callback, is
 * swallowed.
 */
package pj.ishuaji.rom.detail;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;

final class RomTextCallback implements ResultListener {

	final RomDetailController owner;

	RomTextCallback(RomDetailController instance) {
		this.owner = instance;
	}

	/**
	 * 把去掉首尾空白的返回内容交给页面
	 */
	@Override
	public final void onResult(String content, ResultStatus status) {
		try {
			owner.callback.onShareUrlLoaded(content.trim());
		} catch (Exception e) {
		}

	}

}
