/*
 * Estimates battery durations as millisecond values that Utils.formatDuration turns into strings.
 * The base running time is level over scale times 960000 × 100, which is 9.6e7 ms (about 26.7
 * hours) for a full battery. The talk, video, music and standby figures divide that base by fixed
 * factors. formatChargeTime scales the missing fraction instead. estimateTimeLeft starts from the
 * same base and adds or subtracts amounts for airplane mode, Bluetooth, location, network type,
 * brightness and running processes, each scaled by the remaining fraction.
 */
package pj.ishuaji.tools.battery;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.provider.Settings;

import java.util.List;

import pj.ishuaji.SoftApplication;
import pj.ishuaji.util.Utils;

/**
 * 电池续航时间估算类
 */
public final class BatteryEstimator {
    // 通话时间
    public static String formatTalkTime(BatteryStatus battery) {
        // At level 50 of 100 the base is 4.8e7 ms, so talk time is 6e6 ms, or 100 minutes.
        long time = (long) (computeBaseTime(battery) / 8.0f); // 通话时间相对于本身时间而言为8倍
        return Utils.formatDuration(time);
    }

    // 视频时间
    public static String formatVideoTime(BatteryStatus battery) {
        long time = (long) (computeBaseTime(battery) / 9.5f); // 视频时间相对于本身时间而言为9.5倍
        return Utils.formatDuration(time);
    }

    // 音樂時間
    public static String formatMusicTime(BatteryStatus battery) {
        long time = (long) (computeBaseTime(battery) / 6.5f); // 音乐时间相对于本身时间而言为6.5倍
        return Utils.formatDuration(time);
    }

    // 待機時間
    public static String formatStandbyTime(BatteryStatus battery) {
        // The same half-full base gives about 3.69e7 ms of standby, roughly 10.3 hours.
        long time = (long) (computeBaseTime(battery) / 1.3f); // 待机时间相对于本身时间而言为1.3倍
        return Utils.formatDuration(time);
    }

    /**
     * 格式化充电时间为字符串
     */
    public static String formatChargeTime(BatteryStatus battery) {
        // 本阶段假设的电池总能量
        float totalEnergy = 960000.0f;

        boolean charging = battery.status == BatteryManager.BATTERY_STATUS_CHARGING;

        // For level 40 of 100 this is 0.6 × 9.6e7 = 5.76e7 ms. While charging with a plug it
        // becomes 2.304e7 ms (6.4 hours), and when the status is not charging it is left
        // undivided.
        long time = (long) ((1.0f - (float) battery.level / battery.scale) * totalEnergy * 100.0f); // 剩余能量，剩余时间

        if (charging) {
            if (battery.plugged == 0) {
                // 无外电 - 除以4
                time = (long) (time / 4.0f);
            } else {
                // 外电 - 除以2.5
                time = (long) (time / 2.5f);
            }
        }

        return Utils.formatDuration(time);
    }

    // 根据电池电量和电池容量计算电池基础续航时间
    private static long computeBaseTime(BatteryStatus battery) {
        // 本阶段假设的电池总能量
        float totalEnergy = 960000.0f;
        long baseTime = (long) ((float) battery.level / battery.scale * totalEnergy * 100.0f);
        return baseTime;
    }

    /**
     * 剩余时间估算
     */
    public static String estimateTimeLeft(Activity activity) {
        BatteryStatus ps = SoftApplication.getBatteryStatus();
        ConnectivityManager conn_mgr = (ConnectivityManager) activity
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conn_mgr.getActiveNetworkInfo();

        int brightness = ScreenBrightness.getBrightness(activity);
        ActivityManager am = (ActivityManager) activity.getSystemService(Activity.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
        // Each running process later subtracts 20000 ms from the estimate.
        int runningApps = appList.size();
        int airplaneModeOn = Settings.System.getInt(activity.getContentResolver(),
                        Settings.System.AIRPLANE_MODE_ON, 0);
        String locationSettings = Settings.System.getString(activity.getContentResolver(),
                        Settings.System.LOCATION_PROVIDERS_ALLOWED);
        boolean locationOpened = (locationSettings != null) && (locationSettings.length() > 0);
        if (locationOpened) {
            // Location counts as on only if "gps" still appears after every "gps:" is removed from
            // the lowercased provider list.
            locationOpened = locationSettings.toLowerCase().replace("gps:", "").toLowerCase().contains("gps");
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean bluetoothOpened = bluetoothAdapter != null && bluetoothAdapter.isEnabled();

        long[] result = new long[2];

        // Without a stored status the result is the formatted value of zero.
        if (ps == null)
            return Utils.formatDuration(result[0]);

        double levelLeftAsRatio = (ps.level * 1.0d / ps.scale);
        // 基础续航时间（毫秒）
        double baseTime = 9.6E07 * levelLeftAsRatio;

        double airplaneModeTime = 0, blueToothTime = 0, locationTime = 0;

        // 飞行模式优先
        if (airplaneModeOn == 0) {
            if (!bluetoothOpened) {
                // 蓝牙关闭则增加13分钟
                blueToothTime = 780000.0 * levelLeftAsRatio;
            }
            if (!locationOpened) {
                // GPS关闭则增加30分钟
                locationTime = 1.8E06 * levelLeftAsRatio;
            }
        } else {
            airplaneModeTime = 2.52E07 * levelLeftAsRatio;
        }

        double networkTime = 0.0d;
        // Mobile data adds nothing, Wi-Fi adds 2 hours, no active network adds 3 hours, and any
        // other type adds nothing, all scaled by the fraction.
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkTime = 0.0d;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                networkTime = 2.0 * levelLeftAsRatio * 60.0 * 60.0 * 1000.0; // WiFi增加2小时
            }
        } else {
            networkTime = 3.0 * levelLeftAsRatio * 60.0 * 60.0 * 1000.0;
        }

        // 屏幕亮度越低，续航越长
        double brightnessImpact = (255 - brightness) * levelLeftAsRatio * 5.0 * 60.0 * 60.0 * 1000.0 / 255.0d;

        // Take level 50 of 100, airplane mode off, Bluetooth and location off, Wi-Fi, brightness
        // 127 and 30 processes. That gives 4.8e7 + 390000 + 900000 + 3.6e6 + about 4517647 −
        // 600000 ≈ 5.68e7 ms, about 15.8 hours.
        long allTimeLeft = (long) (networkTime + (blueToothTime + (airplaneModeTime + baseTime) + locationTime)
                        + brightnessImpact - runningApps * 20000L);
        // 充电耗电
        if (ps.plugged == BatteryManager.BATTERY_PLUGGED_USB) {
            // USB充电 3分钟每1%电量
            result[1] = (long) ((1 - levelLeftAsRatio) * 100 * 180000.0) + runningApps * 20000L;
        } else if (ps.plugged == BatteryManager.BATTERY_PLUGGED_AC) {
            result[1] = (long) ((1 - levelLeftAsRatio) * 100 * 120000.0) + runningApps * 20000L;
        } else {
            // When unplugged, a battery at or below 15% stores -1 here.
            if (levelLeftAsRatio <= 0.15) {
                result[1] = -1;
            } else {
                result[1] = (long) (allTimeLeft * (levelLeftAsRatio - 0.15d) + System.currentTimeMillis());
            }
        }

        result[0] = allTimeLeft;
        return Utils.formatDuration(allTimeLeft);
    }
}
