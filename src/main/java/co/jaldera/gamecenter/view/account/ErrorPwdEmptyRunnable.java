/*
 * Shows the password-empty message on RegistFragment, resolved through getString. It is posted
 * when register is pressed with a blank password.
 */
package co.jaldera.gamecenter.view.account;

import co.jaldera.gamecenter.StringResources;

final class ErrorPwdEmptyRunnable implements Runnable {
    
    final RegistFragment fragment;
    
    ErrorPwdEmptyRunnable(RegistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showToast(fragment.getString(StringResources.error_pwd_empty));
    }

}
