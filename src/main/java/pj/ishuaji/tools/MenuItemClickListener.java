/*
 * Handles a tap on a tools menu item. It opens the item's function through ActTools, records the
 * item's tag (its icon value) as performed in AppSettings, and hides the new badge, so ActTools
 * will not show the badge again.
 */
package pj.ishuaji.tools;

import android.view.View;
import android.view.View.OnClickListener;

import pj.ishuaji.R;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.menu.MenuBean;
import pj.ishuaji.view.MenuItemView;

/** 菜单项点击监听器 */
final class MenuItemClickListener implements OnClickListener {
	final ActTools tools;
	/** 菜单项 */
	private final MenuBean menuItem;
	/** 设置存取器 */
	private final AppSettings tagStore;
	/* 菜单项 */
	private final MenuItemView itemView;

	MenuItemClickListener(final ActTools p, final MenuBean bean, final AppSettings store, final MenuItemView item) {
		tools = p;
		menuItem = bean;
		tagStore = store;
		itemView = item;
	}

	@Override
	public final void onClick(View v) {
		menuItem.open(tools);
		// save the tag 
		tagStore.setFunctionPerformed(itemView.getTag().toString(), true);
		itemView.findViewById(R.id.new_tip).setVisibility(View.GONE);
	}
}
