/*
 * Passes every reply from SortListLoader, whatever its status, to the listener's onDevListLoaded
 * as raw JSON.
 */
package pj.ishuaji.rom.other;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;

final class DevListCallback implements ResultListener {
	final SortListLoader presenter;

	DevListCallback(SortListLoader presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onResult(String json, ResultStatus status) {
		presenter.listener.onDevListLoaded(json);
	}
}
