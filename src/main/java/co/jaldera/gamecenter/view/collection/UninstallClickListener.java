/*
 * Child-row button that drops the tagged item from the adapter and from CollectionManager, then
 * shows the empty view once no rows remain.
 */
package co.jaldera.gamecenter.view.collection;

import android.view.View;

import co.jaldera.gamecenter.view.common.list.NetAppItem;

final class UninstallClickListener implements View.OnClickListener {
	final CollectionAdapter adapter;
	UninstallClickListener(CollectionAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View view) {
		int tag = (Integer)view.getTag();
		NetAppItem item = adapter.getItem(tag);
		adapter.removeItem(item);
		adapter.collectionManager.remove(item.id);
		if(adapter.groupCount <= 0){
			adapter.view.showEmpty();
		}
	}
}
