package app.temp.report;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the power consumers of the last day from the usage stats the platform keeps: each app's
 * power is its hours in the foreground, and its share is the percent of all apps' hours. The list
 * is sorted by share, largest first.
 */
public final class PowerUsageLoader {
	final Context context;
	// 计入的最少小时数
	double interval;

	public PowerUsageLoader(Context context) {
		this.context = context;
	}

	public final List load() {
		List consumers = new ArrayList();
		UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
		long now = System.currentTimeMillis();
		List stats = manager == null ? null : manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 24L * 60 * 60 * 1000, now);
		if (stats == null)
			return consumers;
		HashMap byPackage = new HashMap();
		double total = 0.0D;
		for (int i = 0; i < stats.size(); i++) {
			UsageStats usage = (UsageStats) stats.get(i);
			double hours = usage.getTotalTimeInForeground() / 3600000.0D;
			if (hours <= interval)
				continue;
			PowerConsumer consumer = (PowerConsumer) byPackage.get(usage.getPackageName());
			if (consumer != null) {
				consumer.setPower(consumer.getPower() + hours);
			} else {
				consumer = new PowerConsumer(context, usage.getPackageName(), hours);
				// 已卸载的应用没有名称
				if (consumer.getLabel() == null)
					continue;
				byPackage.put(usage.getPackageName(), consumer);
				consumers.add(consumer);
			}
			total += hours;
		}
		for (int i = 0; i < consumers.size(); i++) {
			PowerConsumer consumer = (PowerConsumer) consumers.get(i);
			consumer.setShare(consumer.getPower() * 100.0D / total);
		}
		Collections.sort(consumers, new UsageComparator(this));
		return consumers;
	}
}
