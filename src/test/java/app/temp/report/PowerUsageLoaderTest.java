package app.temp.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowUsageStatsManager;

/** The report's top power users come from the day's foreground time of the installed apps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PowerUsageLoaderTest {

	private static void install(Context context, String pkg, String label, long foregroundMs) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.uid = 10000 + pkg.length();
		shadowOf(context.getPackageManager()).installPackage(info);
		long now = System.currentTimeMillis();
		UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
		shadowOf(manager).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
				ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg)
						.setFirstTimeStamp(now - 3600000L).setLastTimeStamp(now - 1000L)
						.setTotalTimeInForeground(foregroundMs).build());
	}

	@Test
	public void sortsAppsBySharedForegroundTime() {
		Context context = RuntimeEnvironment.getApplication();
		install(context, "com.example.reader", "阅读", 3600000L);
		install(context, "com.example.game", "游戏", 3L * 3600000L);
		install(context, "com.example.idle", "闲置", 1000L);

		PowerUsageLoader loader = new PowerUsageLoader(context);
		loader.interval = 0.001D;
		List consumers = loader.load();

		assertEquals(2, consumers.size());
		PowerConsumer top = (PowerConsumer) consumers.get(0);
		assertEquals("游戏", top.getLabel());
		assertEquals(75.0D, top.getShare(), 0.01D);
		assertEquals("阅读", ((PowerConsumer) consumers.get(1)).getLabel());
	}
}
