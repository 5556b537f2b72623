/*
 * Shows the load-error, try-again notice through NotificationFactory, and skips it when the
 * fragment no longer has an activity to show it in.
 */
package pj.ishuaji.game.download;

import cn.seltavex.framework.util.NotificationFactory;

import pj.ishuaji.R;

final class ShowToastTask implements Runnable {

	final FragGameNet fragment;

	ShowToastTask(FragGameNet fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (fragment.getActivity() != null) {
			NotificationFactory.getInstance(fragment.getActivity()).show(R.string.str_loaderror_try_again);
		}
	}
}
