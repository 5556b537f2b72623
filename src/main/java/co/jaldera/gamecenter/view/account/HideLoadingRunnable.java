/*
 * Brings back LoginFragment's form and hides its loading widget. showEmpty posts it once a login
 * reply, or an empty reply, has been handled.
 */
package co.jaldera.gamecenter.view.account;

import android.view.View;

final class HideLoadingRunnable implements Runnable {
    
    final LoginFragment fragment;
    
    HideLoadingRunnable(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadedView.setVisibility(View.VISIBLE);
        fragment.loadingView.setVisibility(View.GONE);
    }

}
