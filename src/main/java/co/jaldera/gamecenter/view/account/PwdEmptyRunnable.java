/*
 * Toasts the password-empty message on LoginFragment. It is posted through showUuidEmptyError when
 * LoginTask finds the password blank.
 */
package co.jaldera.gamecenter.view.account;

import co.jaldera.gamecenter.StringResources;

final class PwdEmptyRunnable implements Runnable {
    
    final LoginFragment fragment;
    
    PwdEmptyRunnable(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showToast(StringResources.error_pwd_empty);
    }

}
