/*
 * Sets one fixed text on one text view; ActFlash.onProgress hands it to runOnUiThread so the
 * change happens on the UI thread.
 */
package pj.ishuaji.flash;

import android.widget.TextView;

final class SetTextRunnable implements Runnable {
    final ActFlash flash;


    private final TextView view;
    private final String text;

    SetTextRunnable(ActFlash activity, TextView view, String text) {
        this.flash = activity;
        this.view = view;
        this.text = text;
    }

    @Override
    public final void run() {
        this.view.setText(this.text);
    }
}
