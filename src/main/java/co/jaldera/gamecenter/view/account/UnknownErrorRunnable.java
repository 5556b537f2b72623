/*
 * Toasts the unknown-error message on LoginFragment, passing the resource id straight to
 * showToast. onRetry posts it.
 */
package co.jaldera.gamecenter.view.account;

import co.jaldera.gamecenter.StringResources;

final class UnknownErrorRunnable implements Runnable {
    
    final LoginFragment fragment;
    
    UnknownErrorRunnable(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showToast(StringResources.error_unknown);
    }

}
