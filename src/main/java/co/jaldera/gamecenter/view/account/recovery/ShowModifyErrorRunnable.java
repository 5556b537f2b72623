/*
 * Posted by ModifyPwdFragment.showUnknownError. It shows the generic error toast and switches from
 * the loading view back to the form, so a new password can be submitted.
 */
package co.jaldera.gamecenter.view.account.recovery;

import android.view.View;

import co.jaldera.gamecenter.StringResources;

final class ShowModifyErrorRunnable implements Runnable {

	final ModifyPwdFragment fragment;

	ShowModifyErrorRunnable(ModifyPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.showToast(StringResources.error_unknown);
		fragment.loadedGroup.setVisibility(View.VISIBLE);
		fragment.loadingView.setVisibility(View.GONE);
	}
}
