package cn.seltavex.framework.util;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the CPU awake while a long operation (backup, restore, scan, flash) runs. acquire and
 * release pair up; a release without a held lock does nothing.
 */
public final class WakeLockHelper {
    private static WakeLockHelper instance;

    private final PowerManager.WakeLock wakeLock;

    private WakeLockHelper(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ishuaji:operation");
        wakeLock.setReferenceCounted(false);
    }

    public static WakeLockHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WakeLockHelper(context.getApplicationContext());
        }
        return instance;
    }

    public static WakeLockHelper get(Context context) {
        return getInstance(context);
    }

    public final synchronized void acquire() {
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public final synchronized void release() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public final void lock() {
        acquire();
    }

    public final void unlock() {
        release();
    }
}
