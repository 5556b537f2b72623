/*
 * Result callback for setting tasks, with a shared DefaultSettingView placeholder.
 */
package co.jaldera.gamecenter.view.setting;

import co.jaldera.framework.view.ResultCallback;

public interface SettingView extends ResultCallback {
	static SettingView placeholder = new DefaultSettingView();
}
