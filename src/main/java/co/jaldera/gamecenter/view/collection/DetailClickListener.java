package co.jaldera.gamecenter.view.collection;

import android.view.View;

import co.jaldera.gamecenter.utils.FragmentNavigator;
import co.jaldera.gamecenter.view.common.list.NetAppItem;

final class DetailClickListener implements View.OnClickListener {
	final CollectionAdapter adapter;

	DetailClickListener(CollectionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The tag is the group position; the app's detail page opens over the collection.
		NetAppItem item = adapter.getItem((Integer) view.getTag());
		FragmentNavigator.openDetail(adapter.state, item.id, item.name);
	}
}
