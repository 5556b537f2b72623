/*
 * Posted by ForgetFragment.showLoading. It hides the form and shows the loading view while the
 * question request runs.
 */
package co.jaldera.gamecenter.view.account.recovery;

import android.view.View;

final class ShowForgetLoadingRunnable implements Runnable {

	final ForgetFragment fragment;

	ShowForgetLoadingRunnable(ForgetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.loadedGroup.setVisibility(View.GONE);
		fragment.loadingView.setVisibility(View.VISIBLE);
	}
}
