/*
 * Gives the clean-garbage status its in-progress look: the in-progress string, green text, and the
 * flash_statusbar animation started. ActFlash.showReadyState runs it on the UI thread, and
 * DoneStatusRunnable later clears the animation.
 */
package pj.ishuaji.flash;

import android.graphics.Color;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import pj.ishuaji.R;

final class StartAnimationRunnable implements Runnable {
    final ActFlash flash;

    StartAnimationRunnable(ActFlash flash) {
        this.flash = flash;
    }

    @Override
    public final void run() {
        TextView textView = flash.getStatusText();
        textView.setText(flash.getString(R.string.txt_flash_cleangarbage_cleaning));
        textView.setTextColor(Color.rgb(152, 255, 88));
        textView.startAnimation(AnimationUtils.loadAnimation(flash, R.anim.flash_statusbar));
    }
}
