/*
 * Posted by ForgetFragment.showUnknownError. It shows the generic error toast and brings the form
 * back in place of the loading view, so the user can try again.
 */
package co.jaldera.gamecenter.view.account.recovery;

import android.view.View;

import co.jaldera.gamecenter.StringResources;

final class ShowForgetErrorRunnable implements Runnable {

	final ForgetFragment fragment;

	ShowForgetErrorRunnable(ForgetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.showToast(StringResources.error_unknown);
		fragment.loadedGroup.setVisibility(View.VISIBLE);
		fragment.loadingView.setVisibility(View.GONE);
	}
}
