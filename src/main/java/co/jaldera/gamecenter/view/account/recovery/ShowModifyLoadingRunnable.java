/*
 * Posted by ModifyPwdFragment.showLoading. It swaps the form for the loading view until a reply
 * runnable swaps it back.
 */
package co.jaldera.gamecenter.view.account.recovery;

import android.view.View;

final class ShowModifyLoadingRunnable implements Runnable {

	final ModifyPwdFragment fragment;

	ShowModifyLoadingRunnable(ModifyPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.loadedGroup.setVisibility(View.GONE);
		fragment.loadingView.setVisibility(View.VISIBLE);
	}

}
