/*
 * Contract for objects that provide the menu, banner and shortcut lists.
 */
package pj.ishuaji.menu;

import java.util.List;

public interface MenuSource {
	List getMenus();
	List getBanners();
	List getShortcuts();
}
