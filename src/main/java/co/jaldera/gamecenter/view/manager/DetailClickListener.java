package co.jaldera.gamecenter.view.manager;

import android.view.View;

import co.jaldera.gamecenter.utils.FragmentNavigator;

/**
 * Opens the detail page of the tapped row's app; the tag is the group position.
 */
final class DetailClickListener implements View.OnClickListener {
	final DownloadListAdapter adapter;

	DetailClickListener(DownloadListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		DownloadItem item = adapter.getItem((Integer) v.getTag());
		FragmentNavigator.openDetail(adapter.view, item.taskId, item.name);
	}
}
