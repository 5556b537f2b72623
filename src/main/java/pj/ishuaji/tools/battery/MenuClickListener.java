/*
 * Opens the menu entry it was built with, passing the battery activity, whenever its view is
 * clicked.
 */
package pj.ishuaji.tools.battery;

import android.view.View;

import pj.ishuaji.menu.MenuBean;

/**
 * 菜单项点击监听器
 */
final class MenuClickListener implements View.OnClickListener {
    final ActBattery owner;
    private final MenuBean item;

    MenuClickListener(ActBattery parent, MenuBean b) {
        owner = parent;
        item = b;
    }

    @Override
    public final void onClick(View v) {
        item.open(owner);
    }
}
