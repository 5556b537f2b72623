/*
 * Opens a fixed menu bean, with the activity as context, when its view is tapped; ActFlash uses it
 * for the wallpaper entry.
 */
package pj.ishuaji.flash;

import android.view.View;

import pj.ishuaji.menu.MenuBean;

final class BeanClickListener implements View.OnClickListener {
    final ActFlash flash;

    private final MenuBean bean;

    BeanClickListener(ActFlash flash, MenuBean menuBean) {
        this.flash = flash;
        this.bean = menuBean;
    }

    @Override
    public final void onClick(View view) {
        this.bean.open(flash);
    }
}
