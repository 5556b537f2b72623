package co.jaldera.gamecenter.view.manager;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Asks the system to uninstall the package of the tapped row; the tag is the group position.
 */
final class UninstallClickListener implements View.OnClickListener {
	final DownloadListAdapter adapter;

	UninstallClickListener(DownloadListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		DownloadItem item = adapter.getItem((Integer) v.getTag());
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + item.extra));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.context.startActivity(intent);
	}
}
