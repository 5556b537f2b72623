/*
 * Click handler for each listed app entry; it opens the entry's menu item against the activity
 * held by the PopulateListRunnable that created the handler.
 */
package pj.ishuaji.download;

import android.view.View;

import pj.ishuaji.menu.MenuBean;

final class ItemClickListener implements View.OnClickListener {


    private final MenuBean item;
    final PopulateListRunnable owner;

    ItemClickListener(PopulateListRunnable owner, MenuBean item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.item.open(owner.activity);
    }
}
