/*
 * Handles an unexplained registration failure: it requests a new captcha, toasts the unknown-error
 * text, then restores the form over the loading widget.
 */
package co.jaldera.gamecenter.view.account;

import android.view.View;

import co.jaldera.gamecenter.StringResources;

final class ShowUnknownErrorRunnable implements Runnable {

    final RegistFragment fragment;

    ShowUnknownErrorRunnable(RegistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.captchaPresenter.loadCaptcha(fragment.captchaImage);
        fragment.showToast(fragment.getString(StringResources.error_unknown));
        fragment.loadedView.setVisibility(View.VISIBLE);
        fragment.loadingView.setVisibility(View.GONE);
    }

}
