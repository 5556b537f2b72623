/*
 * Click listener for one menu entry. It opens the menu, stores it as performed under the item
 * view's tag, and hides the item's new tag, so the tag stays hidden when ActShowShow builds the
 * screen again.
 */
package pj.ishuaji.showshow;

import android.view.View;

import pj.ishuaji.R;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.menu.MenuBean;
import pj.ishuaji.view.MenuItemView;

final class MenuItemClickListener implements View.OnClickListener {

    final ActShowShow activity;
    private final MenuBean menuItem;
    private final AppSettings favoriteStore;
    private final MenuItemView itemView;

    MenuItemClickListener(ActShowShow activity, MenuBean menuItem, AppSettings favoriteStore, MenuItemView itemView) {
        this.activity = activity;
        this.menuItem = menuItem;
        this.favoriteStore = favoriteStore;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        menuItem.open(activity);
        favoriteStore.setFunctionPerformed(itemView.getTag().toString(), true);
        View tagNew = itemView.findViewById(R.id.item_menu_tag_new);
        tagNew.setVisibility(View.GONE);
    }
}
