/*
 * Posted by ModifyPwdFragment.showUuidEmptyError. It only shows the empty-password toast and
 * leaves the views as they are.
 */
package co.jaldera.gamecenter.view.account.recovery;

import co.jaldera.gamecenter.StringResources;

final class ShowPwdEmptyRunnable implements Runnable {

	final ModifyPwdFragment fragment;

	ShowPwdEmptyRunnable(ModifyPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.showToast(StringResources.error_pwd_empty);
	}
}
