/*
 * Posted by showSuccess. It opens ModifyPwdSuccessFragment with the id and the password still in
 * the field, then shows the form again and hides the loading view.
 */
package co.jaldera.gamecenter.view.account.recovery;

import android.view.View;

final class ModifyPwdRunnable implements Runnable {

	final ModifyPwdFragment fragment;

	ModifyPwdRunnable(ModifyPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		String uuid = fragment.getUuid();
		String password = fragment.getPassword();
		fragment.onChanged(ModifyPwdSuccessFragment.newInstance(uuid, password), false);
		fragment.loadedGroup.setVisibility(View.VISIBLE);
		fragment.loadingView.setVisibility(View.GONE);
	}
}
