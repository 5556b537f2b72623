/*
 * Callback that asks a listener to refresh its displayed stats. The settings screen implements it.
 */
package pj.ishuaji.tools.setting;

public interface StatsListener {
	public abstract void refresh();
}
