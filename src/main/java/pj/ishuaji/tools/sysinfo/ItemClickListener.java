/*
 * Click handler that opens the given menu bean in the context of the system info activity; the
 * detector row uses it.
 */
package pj.ishuaji.tools.sysinfo;

import android.view.View;

import pj.ishuaji.menu.MenuBean;

final class ItemClickListener implements View.OnClickListener {
	
	final ActSysInfo activity;
	private final MenuBean item;

	ItemClickListener(ActSysInfo activity, MenuBean item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View paramView) {
		this.item.open(this.activity);
	}
}
