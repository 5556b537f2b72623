package pj.ishuaji.tools.battery;

import android.content.Context;
import android.provider.Settings;

/**
 * 屏幕亮度
 */
final class ScreenBrightness {

    static int getBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }
}
