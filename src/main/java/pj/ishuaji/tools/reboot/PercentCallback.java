package pj.ishuaji.tools.reboot;

interface PercentCallback {
	void onPercent(int percent);
}
