package app.temp.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import pj.ishuaji.R;

/** The report opens on the temperature tab; the detail tab lists the apps using power, the tips tab its entry. */
@RunWith(RobolectricTestRunner.class)
public class ActTempReportDetailTest {

	@Test
	public void switchesTabsAndListsPowerUsers() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.game";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		info.applicationInfo.nonLocalizedLabel = "游戏";
		info.applicationInfo.uid = 10077;
		shadowOf(context.getPackageManager()).installPackage(info);
		long now = System.currentTimeMillis();
		shadowOf((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
				UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
						.setPackageName(info.packageName).setFirstTimeStamp(now - 3600000L)
						.setLastTimeStamp(now - 1000L).setTotalTimeInForeground(1800000L).build());
		new TempReportDatabase(context).addRecord("2026年12月16日", "01:00", "35", "-1");

		ActTempReportDetail detail = Robolectric.buildActivity(ActTempReportDetail.class).setup().get();
		assertEquals("40℃", ((TextView) detail.findViewById(R.id.temp_config_plugged_text)).getText().toString());
		View chart = detail.findViewById(R.id.temp_config_plugged);
		ListView list = (ListView) detail.findViewById(R.id.bat_detail);
		View tips = detail.findViewById(R.id.main_content_first);
		assertTrue(chart.isShown());
		assertFalse(list.isShown());

		detail.findViewById(R.id.detail_tab).performClick();
		assertTrue(list.isShown());
		assertFalse(chart.isShown());
		for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("游戏", ((TextView) row.findViewById(R.id.title)).getText().toString());

		detail.findViewById(R.id.tips_tab).performClick();
		assertTrue(tips.isShown());
		assertEquals("示例游戏", ((TextView) detail.findViewById(R.id.icon_title)).getText().toString());
		assertFalse(list.isShown());
	}
}
