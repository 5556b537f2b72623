/*
 * Posted by ForgetFragment.showUuidEmptyError. It shows the empty-id toast and changes no
 * visibility, because QuestionTask rejects the request before it shows loading.
 */
package co.jaldera.gamecenter.view.account.recovery;

import co.jaldera.gamecenter.StringResources;

final class ShowUuidEmptyRunnable implements Runnable {

	final ForgetFragment fragment;

	ShowUuidEmptyRunnable(ForgetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.showToast(StringResources.error_uuid_empty);
	}
}
