/*
 * Puts the cursor after the last character of LoginFragment's account field, which must be an
 * EditText. It does nothing while that field is null.
 */
package co.jaldera.gamecenter.view.account;

import android.widget.EditText;

final class MoveCursorRunnable implements Runnable {
    
    final LoginFragment fragment;
    
    MoveCursorRunnable(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.uuidText != null) {
            ((EditText) fragment.uuidText).setSelection(fragment.uuidText.length());
        }
    }

}
