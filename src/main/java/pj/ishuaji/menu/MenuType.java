/*
 * Chooses which branch of MenuBean.open handles a menu.
 */
package pj.ishuaji.menu;

public enum MenuType {
	Url,Dialog,DetailDialog,Component
}
