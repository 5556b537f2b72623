/*
 * Toasts the account-empty message on LoginFragment. onUuidEmpty posts it when LoginTask finds the
 * account field blank.
 */
package co.jaldera.gamecenter.view.account;

import co.jaldera.gamecenter.StringResources;

final class UuidEmptyRunnable implements Runnable {
    
    final LoginFragment fragment;
    
    UuidEmptyRunnable(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showToast(StringResources.error_uuid_empty);
    }

}
