/*
 * Hides LoginFragment's form and shows its loading widget. onDismiss posts it just before the
 * login request goes out.
 */
package co.jaldera.gamecenter.view.account;

import android.view.View;

final class ShowLoadingRunnable implements Runnable {
    
    final LoginFragment fragment;
    
    ShowLoadingRunnable(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadedView.setVisibility(View.GONE);
        fragment.loadingView.setVisibility(View.VISIBLE);
    }

}
