/*
 * Handles a registration error: it requests a new captcha, toasts the given message, then swaps
 * the loading widget back for the form.
 */
package co.jaldera.gamecenter.view.account;

import android.view.View;

final class ShowErrorRunnable implements Runnable {

    final RegistFragment fragment;
    private final String message;

    ShowErrorRunnable(RegistFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void run() {
        fragment.captchaPresenter.loadCaptcha(fragment.captchaImage);
        fragment.showToast(message);
        fragment.loadedView.setVisibility(View.VISIBLE);
        fragment.loadingView.setVisibility(View.GONE);
    }

}
