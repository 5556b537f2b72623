/*
 * Posted by BaseFragment.showSoftInputDelayed: makes the text view focusable, gives it focus, then
 * asks the input method manager to show the keyboard for it. A null text view makes the run do
 * nothing. Flag 0 requests the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
 */
package co.jaldera.gamecenter.view.common;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class SoftInputRunnable implements Runnable {
    final BaseFragment owner;
    private final TextView textView;

    SoftInputRunnable(BaseFragment host, TextView textView) {
        this.owner = host;
        this.textView = textView;
    }

    @Override
    public final void run() {
        if (textView != null) {
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
            textView.requestFocus();
            InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(textView, 0);
        }
    }
}
