/*
 * Gives the clean-garbage status its finished look: the done string, green text, and any running
 * status animation cleared. ActFlash.showLoadingState runs it on the UI thread.
 */
package pj.ishuaji.flash;

import android.graphics.Color;
import android.widget.TextView;

import pj.ishuaji.R;

final class DoneStatusRunnable implements Runnable {
    final ActFlash flash;

    DoneStatusRunnable(ActFlash flash) {
        this.flash = flash;
    }

    @Override
    public final void run() {
        TextView view = flash.getStatusText();
        view.setText(flash.getString(R.string.txt_flash_cleangarbage_clean));
        view.setTextColor(Color.rgb(152, 255, 88));
        view.clearAnimation();
    }
}
