/*
 * Asks DeviceState whether a network is available and sets the comment page's views to match.
 * Offline shows only the no-net view; online hides it and shows the bottom bar, scroll view and
 * loading view.
 */
package co.jaldera.gamecenter.view.detail;

import android.view.View;

import co.jaldera.framework.utils.common.DeviceState;

final class NetworkCheckTask implements Runnable {

	final CommentFragment owner;

	NetworkCheckTask(CommentFragment paramCommentFragment) {
		this.owner = paramCommentFragment;
	}

	@Override
	public final void run() {
		boolean bool = DeviceState.getInstance(this.owner.getActivity())
				.isNetworkAvailable();
		if (!bool) {
			this.owner.noNetView.setVisibility(View.VISIBLE);
			this.owner.bottomBar.setVisibility(View.GONE);
			this.owner.scrollView.setVisibility(View.GONE);
			this.owner.loadingView.setVisibility(View.GONE);
		} else {
			this.owner.noNetView.setVisibility(View.GONE);
			this.owner.bottomBar.setVisibility(View.VISIBLE);
			this.owner.scrollView.setVisibility(View.VISIBLE);
			// The loading view is left showing here; ListUpdateTask is the task that hides it when
			// it shows data.
			this.owner.loadingView.setVisibility(View.VISIBLE);
		}
	}
}
