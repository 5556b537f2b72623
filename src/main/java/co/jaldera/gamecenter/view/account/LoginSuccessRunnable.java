/*
 * Runs after a login has been saved: it shows a toast, then leaves the page with goBack.
 */
package co.jaldera.gamecenter.view.account;

final class LoginSuccessRunnable implements Runnable {
    
    final LoginFragment fragment;
    
    LoginSuccessRunnable(LoginFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        fragment.showToast("");
        fragment.goBack();
    }

}
