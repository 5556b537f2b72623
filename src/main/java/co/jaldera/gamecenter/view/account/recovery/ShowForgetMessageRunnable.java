/*
 * Posted by ForgetFragment.showError. It shows the given message as a toast and restores the form
 * in place of the loading view.
 */
package co.jaldera.gamecenter.view.account.recovery;

import android.view.View;

final class ShowForgetMessageRunnable implements Runnable {

	final ForgetFragment fragment;
	private final String message;

	ShowForgetMessageRunnable(ForgetFragment fragment, String msg) {
		this.fragment = fragment;
		message = msg;
	}

	@Override
	public final void run() {
		fragment.showToast(message);
		fragment.loadedGroup.setVisibility(View.VISIBLE);
		fragment.loadingView.setVisibility(View.GONE);
	}

}
