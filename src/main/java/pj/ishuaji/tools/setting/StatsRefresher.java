/*
 * Rewrites the minutes and temperature labels from the current temperature settings. It is run on
 * the UI thread by the settings screen's refresh.
 */
package pj.ishuaji.tools.setting;

final class StatsRefresher implements Runnable {
	final ActSetting setting;

	StatsRefresher(final ActSetting setting) {
		this.setting = setting;
	}

	@Override
	public final void run() {
		setting.minutesText.setText(setting.tempMonitor.getTempTime() + "分钟");
		setting.temperatureText.setText(setting.tempMonitor.getDangerTemp() + "℃");
	}
}
