package co.jaldera.gamecenter.view.account.editinfo;

import android.view.View;

final class ShowErrorRunnable implements Runnable {

	final EditInfoFragment fragment;
	private final String message;

	ShowErrorRunnable(EditInfoFragment fragment, String message) {
		this.fragment = fragment;
		this.message = message;
	}

	@Override
	public final void run() {
		// Shows the server's message and brings the form back from the loading state.
		this.fragment.showToast(this.message);
		this.fragment.loadedGroup.setVisibility(View.VISIBLE);
		this.fragment.loadingWidget.setVisibility(View.GONE);
	}
}
