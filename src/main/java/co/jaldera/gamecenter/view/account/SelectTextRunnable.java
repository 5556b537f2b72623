package co.jaldera.gamecenter.view.account;

import android.widget.EditText;
import android.widget.TextView;

final class SelectTextRunnable implements Runnable {

    final LoginFragment fragment;
    private final TextView view;

    SelectTextRunnable(LoginFragment fragment, TextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        // Focuses the field and selects its whole text, so the next key replaces it.
        view.requestFocus();
        if (view instanceof EditText) {
            ((EditText) view).selectAll();
        }
    }
}
