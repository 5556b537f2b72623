package pj.ishuaji.tools.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pj.ishuaji.R;

/** The battery screen follows the phone's battery broadcasts: charging panel, then the discharging one. */
@RunWith(RobolectricTestRunner.class)
public class ActBatteryTest {

	private static Intent battery(int status, int plugged, int level, int temperature) {
		Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
		intent.putExtra(BatteryManager.EXTRA_STATUS, status);
		intent.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
		intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
		intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
		intent.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
		intent.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
		return intent;
	}

	private static String text(ActBattery a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void showsChargingThenDischargingPanel() {
		ActBattery a = Robolectric.buildActivity(ActBattery.class).setup().get();
		a.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, 50, 357));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals("正在充电", text(a, R.id.battery_status));
		assertEquals("35℃", text(a, R.id.battery_charge_temperature));
		assertTrue(text(a, R.id.battery_uptime).startsWith("已开机"));

		a.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 40, 301));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(null, a.findViewById(R.id.battery_status));
		assertEquals("30℃", text(a, R.id.battery_temperature));
		assertTrue(text(a, R.id.battery_talk_time).length() > 0);
		assertEquals("40%", text(a, R.id.battery_level));
	}
}
