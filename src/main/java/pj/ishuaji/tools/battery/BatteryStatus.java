/*
 * Holds one snapshot of the battery-change broadcast in public fields, filled by fromIntent and
 * read by the battery screen and the estimator. getStatusText maps the health field to a display
 * text.
 */
package pj.ishuaji.tools.battery;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * 该类封装了电池状态的相关数据
 */
public final class BatteryStatus {

    public int status;
    public int health;
    public boolean present;
    public int level;
    public int scale;
    public int iconSmall;
    public int plugged;
    public int voltage;
    /**
     * Tenths of a degree Celsius, as delivered by the broadcast.
     */
    public int temperature;
    public String technology;
    /**
     * Wall-clock milliseconds at the moment fromIntent built the snapshot.
     */
    public long timestamp;

    /**
     * 电池广播Intent转换成BatteryStatus对象
     */
    public static BatteryStatus fromIntent(Intent intent) {
        BatteryStatus result = new BatteryStatus();
        // Missing extras fall back to an unknown status or health, to false, or to 0, so scale is
        // 0 when its extra is absent.
        result.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        result.health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        result.present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
        result.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        result.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
        result.iconSmall = intent.getIntExtra("icon-small", 0);
        result.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        result.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        result.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        result.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        result.timestamp = System.currentTimeMillis();
        return result;
    }

    /**
     * 得到电池状态的文字描述
     */
    public final String getStatusText(Context context) {
        // Every health value other than overheat and over-voltage, unknown included, yields the
        // default text.
        String healthDescription = context.getString(2131231319);
        switch (health) {
        case BatteryManager.BATTERY_HEALTH_OVERHEAT:
            healthDescription = context.getString(2131231321);
            break;
        case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
            healthDescription = context.getString(2131231320);
        }
        return healthDescription;
    }
}
