package cn.seltavex.framework.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import cn.seltavex.framework.install.AppManagerImpl;
import cn.seltavex.framework.shell.RootShell;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.ConfigInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Facts about the device (Android and ROM versions, RAM, storage, network) read from the Android
 * APIs. init or getInstance must run first with any context; the getters are static.
 */
public final class FrameworkConfig {
    private static FrameworkConfig instance;
    private static Context context;

    private FrameworkConfig() {
    }

    public static FrameworkConfig init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
        if (instance == null) {
            instance = new FrameworkConfig();
        }
        return instance;
    }

    public static FrameworkConfig getInstance(Context ctx) {
        return init(ctx);
    }

    public static FrameworkConfig get(Context ctx) {
        return init(ctx);
    }

    /**
     * True once a context was given.
     */
    public static boolean isActive() {
        return context != null;
    }

    // ---- device and system

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getMobileVersion() {
        return Build.MODEL;
    }

    /**
     * Manufacturer and model, e.g. "Google Pixel 3".
     */
    public static String getTitle() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getRomName() {
        return Build.DISPLAY;
    }

    public static String getDefaultRomVersion() {
        return Build.DISPLAY;
    }

    /**
     * The build type: "user", "userdebug" or "eng".
     */
    public static String getRomType() {
        return Build.TYPE;
    }

    public static String getCpuArch() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI;
    }

    /**
     * The "Hardware" or "model name" line of /proc/cpuinfo, else Build.HARDWARE.
     */
    public static String getCpuModel() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            String model = null;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                if (key.equalsIgnoreCase("Hardware") || (model == null && key.equalsIgnoreCase("model name"))) {
                    model = line.substring(colon + 1).trim();
                }
            }
            if (model != null && model.length() > 0) {
                return model;
            }
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return Build.HARDWARE;
    }

    public final String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The system's default install location: 0 auto, 1 internal, 2 external.
     */
    public static int getMode() {
        return Settings.Global.getInt(context.getContentResolver(), "default_install_location", 0);
    }

    public static int getDefaultMode() {
        return 0;
    }

    /**
     * Packages handed to the installer whose install was not yet seen.
     */
    public final List getPendingTasks() {
        return ((AppManagerImpl) AppManagerImpl.getInstance(context)).pendingApps;
    }

    public static boolean isBusy() {
        return !((AppManagerImpl) AppManagerImpl.getInstance(context)).pendingApps.isEmpty();
    }

    public static boolean isRootGranted() {
        return RootShell.getInstance().isRooted();
    }

    /**
     * Logged in, as ActFlashRom reads it: the app's config was fetched with success.
     */
    public static boolean isLoggedIn() {
        ConfigInfo config = SoftApplication.getAppConfig();
        return config != null && config.success;
    }

    // ---- RAM

    private static ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public static long getTotalRam() {
        return memoryInfo().totalMem;
    }

    public static long getFreeRam() {
        return memoryInfo().availMem;
    }

    public static long getMemorySize() {
        return getTotalRam();
    }

    public static long getFlashCanMemory() {
        return getFreeRam();
    }

    public final long getMemoryUsage() {
        return getFreeRam();
    }

    // ---- storage

    public static String getSdcardRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * True when /sdcard is not where the external storage really is.
     */
    public static boolean isSdcardRedirected() {
        try {
            return !new File("/sdcard").getCanonicalPath().equals(
                    Environment.getExternalStorageDirectory().getCanonicalPath());
        } catch (IOException e) {
            return !"/sdcard".equals(getSdcardRoot());
        }
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean hasSdCard() {
        return isSdCardMounted();
    }

    public static boolean isSdCardAvailable() {
        return isSdCardMounted();
    }

    public static boolean isStorageAvailable() {
        return isSdCardMounted();
    }

    public static boolean isStorageReady() {
        return isSdCardMounted();
    }

    public static boolean isExternalStorageReady() {
        return isSdCardMounted();
    }

    public static boolean isExternalPresent() {
        return isSdCardMounted();
    }

    public static boolean isReady() {
        return isSdCardMounted();
    }

    public static boolean isAvailable() {
        return isSdCardMounted();
    }

    public static boolean canDownload() {
        return isSdCardMounted();
    }

    /**
     * The second storage volume from SECONDARY_STORAGE, or null when there is none.
     */
    public static String getExtraStorageDir() {
        String env = System.getenv("SECONDARY_STORAGE");
        if (env == null || env.length() == 0) {
            return null;
        }
        String dir = env.split(":")[0];
        return new File(dir).isDirectory() ? dir : null;
    }

    public static String getSecondaryStorageRoot() {
        return getExtraStorageDir();
    }

    public static boolean hasExtraStorage() {
        return getExtraStorageDir() != null;
    }

    public static boolean hasSecondaryStorage() {
        return hasExtraStorage();
    }

    public static boolean isExtraStorageReady() {
        String dir = getExtraStorageDir();
        return dir != null && new File(dir).canWrite();
    }

    /**
     * The mounted external storage, then the second volume if any.
     */
    public static List<String> getStorageDirs() {
        List<String> dirs = new ArrayList<String>();
        if (isSdCardMounted()) {
            dirs.add(getSdcardRoot());
        }
        if (hasExtraStorage()) {
            dirs.add(getExtraStorageDir());
        }
        return dirs;
    }

    public static List<String> getStoragePaths() {
        return getStorageDirs();
    }

    public static List<String> getStorageRoots() {
        return getStorageDirs();
    }

    private static long availableBytes(File dir) {
        try {
            return new StatFs(dir.getPath()).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    private static long totalBytes(File dir) {
        try {
            return new StatFs(dir.getPath()).getTotalBytes();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /**
     * Free bytes on the external storage, 0 when it is not mounted.
     */
    public static long getExternalFree() {
        return isSdCardMounted() ? availableBytes(Environment.getExternalStorageDirectory()) : 0;
    }

    public static long getExternalTotal() {
        return isSdCardMounted() ? totalBytes(Environment.getExternalStorageDirectory()) : 0;
    }

    public static long getAvailableBytes() {
        return getExternalFree();
    }

    public static long getAvailableSpace() {
        return getExternalFree();
    }

    public static long getSdCardAvailableSize() {
        return getExternalFree();
    }

    public static long getStorageSize() {
        return getExternalFree();
    }

    public static long getTotalStorage() {
        return getExternalFree();
    }

    public static long getDataAvailableSize() {
        return availableBytes(Environment.getDataDirectory());
    }

    public static long getStorageTotal() {
        return totalBytes(Environment.getDataDirectory());
    }

    /**
     * Free bytes of the internal data storage, at most total.
     */
    public final long getStorageFree(long total) {
        return Math.min(getDataAvailableSize(), total);
    }

    /**
     * Free external storage with its unit, e.g. "1.50GB".
     */
    public static String getSummary() {
        return SizeFormatter.getInstance().format(getExternalFree());
    }

    // ---- network

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public static boolean isNetworkReady() {
        return isNetworkAvailable();
    }

    public final boolean isNetEnable() {
        return isNetworkAvailable();
    }

    public static boolean isWifi() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public final boolean isDownloadAllowed() {
        return isNetworkAvailable();
    }

    public final boolean isOnlineEnabled() {
        return isNetworkAvailable();
    }

    public final boolean shouldReportStatus() {
        return isNetworkAvailable();
    }

    /**
     * The server stand-in and the app speak plain http; https URLs are turned into http.
     */
    public final boolean isHttpsEnabled() {
        return false;
    }

    // ---- flashing

    /**
     * ROM flashing needs the external storage, where the ROM and scripts are kept.
     */
    public static boolean isRomSupported() {
        return isSdCardMounted();
    }

    /**
     * Moving apps to the SD card needs a mounted external storage.
     */
    public static boolean isUnsupported() {
        return !isSdCardMounted();
    }
}
