package co.jaldera.gamecenter.view.account;

import android.view.View;

final class ShowErrorMessageRunnable implements Runnable {

    final LoginFragment fragment;
    private final String message;

    ShowErrorMessageRunnable(LoginFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void run() {
        // Shows the server's message and brings the form back from the loading state.
        fragment.showToast(message);
        fragment.loadedView.setVisibility(View.VISIBLE);
        fragment.loadingView.setVisibility(View.GONE);
    }
}
