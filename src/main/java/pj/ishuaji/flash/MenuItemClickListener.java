/*
 * Handles taps on a banner entry: it opens the bean, records the item's tag as a performed
 * function in settings, and hides the item's new mark. The tag is the banner's icon key set in
 * ActFlash.setupContent, the same key checked there before the mark is shown, so a banner opened
 * once stays unmarked on later visits.
 */
package pj.ishuaji.flash;

import android.view.View;

import pj.ishuaji.R;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.menu.MenuBean;
import pj.ishuaji.view.MenuItemView;

final class MenuItemClickListener implements View.OnClickListener {
    final ActFlash flash;


    private final MenuBean bean;
    private final AppSettings cache;
    private final MenuItemView menuItem;

    MenuItemClickListener(ActFlash flash, MenuBean menuBean, AppSettings appSettings, MenuItemView menuItemView) {
        this.flash = flash;
        this.bean = menuBean;
        this.cache = appSettings;
        this.menuItem = menuItemView;
    }

    @Override
    public final void onClick(View view) {
        this.bean.open(flash);
        this.cache.setFunctionPerformed(this.menuItem.getTag().toString(), true);
        this.menuItem.findViewById(R.id.act_flash_item_tag).setVisibility(View.GONE);
    }
}
