/*
 * Result callback for a delete confirmation that reloads the owning adapter's list only when
 * confirm is true.
 */
package co.jaldera.gamecenter.view.manager;

import co.jaldera.framework.view.ResultCallback;

final class ConfirmListener implements ResultCallback {
	
	ConfirmListener(DeleteClickListener v) {
		this.v = v;
	}
	
	final DeleteClickListener v;

	@Override
	public final void onResult(boolean confirm, Object t) {
		if(confirm) {
			v.adapter.view.reloadItems();
		}
	}
	
}
