package co.jaldera.gamecenter.view.manager;

import android.content.Context;

import co.jaldera.framework.async.AsyncImageExpandableAdapter;

/**
 * Base of the two download lists of the manager: one group per download record.
 */
abstract class DownloadListAdapter extends AsyncImageExpandableAdapter {
	final DownloadListView view;

	DownloadListAdapter(Context context, DownloadListView view) {
		super(context);
		this.view = view;
	}

	abstract DownloadItem getItem(int groupPosition);
}
