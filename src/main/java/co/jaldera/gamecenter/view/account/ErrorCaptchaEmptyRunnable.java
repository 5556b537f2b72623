/*
 * Shows the captcha-empty message as a toast on RegistFragment, resolving the string resource
 * first. RegistFragment posts it when the captcha field is blank.
 */
package co.jaldera.gamecenter.view.account;

import co.jaldera.gamecenter.StringResources;

final class ErrorCaptchaEmptyRunnable implements Runnable {

    final RegistFragment fragment;
    
    ErrorCaptchaEmptyRunnable(RegistFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        fragment.showToast(fragment.getString(StringResources.error_captcha_empty));
    }

}
