/*
 * Posted by ModifyPwdFragment.showError. It toasts the given message and brings the form back in
 * place of the loading view.
 */
package co.jaldera.gamecenter.view.account.recovery;

import android.view.View;

final class ShowModifyMessageRunnable implements Runnable {

	final ModifyPwdFragment fragment;
	private final String message;

	ShowModifyMessageRunnable(ModifyPwdFragment fragment, String msg) {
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
