/*
 * Builds Dialog-type MenuBeans at position 0 with a fixed placeholder icon and isNewMenu false.
 * The second method also sets extra8 to 1 and extra9 to the given action, so open() launches that
 * class directly once the package is installed with versionCode 1 or higher.
 */
package pj.ishuaji.menu;

public final class MenuFactory {
	public static MenuBean createDialogMenu(String _title,
			String _subTitle,
			String _extra,
			String _extra3,
			String _extra5,
			String _extra4,
			String _extra2) {
		MenuBean menu = new MenuBean(0, _title, _subTitle, "http://about:blank", MenuType.Dialog, false);
		menu.setExtra(_extra);
		menu.setExtra5(_extra5);
		menu.setExtra4(_extra4);
		menu.setExtra2(_extra2);
		menu.setExtra3(_extra3);
		return menu;
	}
	
	public static MenuBean createDialogMenuWithExtra(String _title,
			String _subTitle,
			String _extra,
			String _extra3,
			String _extra5,
			String _extra4,
			String _extra2,
			String action) {
		MenuBean menu = new MenuBean(0, _title, _subTitle, "http://about:blank", MenuType.Dialog, false);
		menu.setExtra(_extra);
		menu.setExtra5(_extra5);
		menu.setExtra4(_extra4);
		menu.setExtra2(_extra2);
		menu.setExtra3(_extra3);
		menu.setExtra8(1);
		menu.setExtra9(action);
		return menu;
	}
}
