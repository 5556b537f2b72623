/*
 * Sends a SortListRequest for one sort id and routes its reply through DevListCallback to the
 * listener's onDevListLoaded, not onSortListLoaded.
 */
package pj.ishuaji.rom.other;

import android.app.Activity;

import pj.ishuaji.request.SortListRequest;

public final class SortListLoader {
	public Activity activity;
	ListLoadListener listener;

	public SortListLoader(Activity activity, ListLoadListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public final void loadSortList(String sortId) {
		new SortListRequest(activity, sortId).fetchAsync(new DevListCallback(this));
	}
}
