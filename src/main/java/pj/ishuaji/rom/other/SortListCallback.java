/*
 * Passes every maker-list reply, whatever its status, to the listener's onSortListLoaded as raw
 * JSON.
 */
package pj.ishuaji.rom.other;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;

final class SortListCallback implements ResultListener {
	final SortListLoader presenter;

	SortListCallback(SortListLoader presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onResult(String json, ResultStatus status) {
		presenter.listener.onSortListLoaded(json);
	}
}
