/*
 * Acts as the process-wide application object. On creation it fills the device, channel and
 * version fields, installs the crash handler, sets up the shared download manager and notifier,
 * registers two broadcast receivers and schedules a repeating alarm. It then observes downloads,
 * turning each event into notifications, ROM toasts and install launches. While busy, it cancels
 * every notification instead. It also builds the parameter maps other code sends, keeps the
 * pending package names that ApkInstallTask checks, and shows the move-to-storage prompt for added
 * packages.
 */
package pj.ishuaji;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import cn.seltavex.framework.download2.DownloadObserver;
import cn.seltavex.framework.shell.RootShell;
import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.util.ByteCodec;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.NotificationFactory;
import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;
import cn.seltavex.framework.util.ImageCache;

import co.jaldera.gamecenter.AppConfig;
import co.jaldera.gamecenter.GameCenterApp;

import framework.install.AppEntry;
import framework.install.AppInstaller;
import framework.install.PendingInstall;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.ConfigInfo;
import pj.ishuaji.core.ScreenMetrics;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.core.UpdateInfo;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.downloading.ActDownloading;
import pj.ishuaji.softmove.ActSoftMove;
import pj.ishuaji.softmove.ActSoftMoveDialog;
import pj.ishuaji.tools.battery.BatteryStatus;
import pj.ishuaji.util.Constants;
import pj.ishuaji.view.DownloadReceiver;

@SuppressWarnings("unused")
public class SoftApplication extends GameCenterApp implements DownloadObserver {

    public static long lastActiveTime = 0;
    /**
     * Set in onCreate from the encoded device id; static so that buildRequestParams and
     * buildDeviceParams can read it.
     */
    public static String deviceIdHash;
    /**
     * Set to this in onCreate and read by the alarm setup and the fast-install path in onComplete.
     */
    public static SoftApplication instance2;
    /**
     * Default returned by getQuality until setQuality replaces it.
     */
    String quality = "良好";
    private int mode = 1;
    int priority;
    static BatteryStatus batteryStatus;
    private List installedList;
    private ScreenMetrics screenMetrics;
    private List pendingList;
    /**
     * While true, each download callback except onCancel and the config case of onComplete cancels
     * all notifications and returns. It is cleared by bindActivity, and by isRecentlyBusy once
     * more than two seconds have passed since the last setBusy(true).
     */
    private boolean busy;
    private AppSettings settings;
    private int displayMode;
    /**
     * Package names that ApkInstallTask skips. The list is created near the end of onCreate, so it
     * must not be used before onCreate runs.
     */
    private ArrayList pendingPackages;
    private int alertLevel;
    /**
     * The package's versionCode, read in onCreate; stays 0 if that lookup throws.
     */
    int versionCode2;
    private String versionName;
    public String deviceId;
    public String subscriberId;
    /**
     * Encoded the same way as deviceIdHash, but only buildHeaderParams reads it.
     */
    private String encodedDeviceIdKey;
    public String channelName;
    private BroadcastReceiver installReceiver;
    private BroadcastReceiver batteryReceiver;
    private UpdateInfo updateInfo;
    private String channelId2;

    /**
     * Time of the most recent setBusy(true), compared with the current time in isRecentlyBusy.
     */
    private long busyTimestamp;

    /**
     * Built with the field initialisers, before onCreate installs it as the default handler.
     */
    private Thread.UncaughtExceptionHandler exceptionHandler = new CrashHandler(this);

    ImageCache imageCache;
    /**
     * Set to null by CacheResetTask.
     */
    public PendingInstall[] tasks;
    /**
     * Both flags are reset to false by CacheResetTask.
     */
    boolean busyA = false;
    boolean busyB = false;
    private String customModel;
    private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    /**
     * Assigned in onCreate; the download callbacks, CacheResetTask and onTerminate rely on it
     * being set.
     */
    NotificationFactory notifier;
    /**
     * Holds the static DownloadManager.instance, assigned in onCreate.
     */
    DownloadManager downloader;
    private int retryCount = 0;
    private static ConfigInfo appConfig;

    public static void setAppConfig(ConfigInfo appConfig) {
        SoftApplication.appConfig = appConfig;
    }

    public SoftApplication() {
    }

    public final void setDisplayMode(final int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Clears the busy flag. The shared ScreenMetrics is built from the first activity bound, and
     * later activities reuse that instance.
     */
    public final void bindActivity(final Activity activity) {
        this.busy = false;
        if (ScreenMetrics.instance == null) {
            ScreenMetrics.instance = new ScreenMetrics(activity);
        }
        this.screenMetrics = ScreenMetrics.instance;
    }

    public final void setPendingList(final List pendingList) {
        this.pendingList = pendingList;
    }

    public final void setModel(final String customModel) {
        this.customModel = customModel;
    }

    public final void setUpdateInfo(final UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    public final void setAlertLevel(final int alertLevel) {
        this.alertLevel = alertLevel;
    }

    public final void setInstalledList(final List installedList) {
        this.installedList = installedList;
    }

    /**
     * Only a true value stamps the time, so the two-second window in isRecentlyBusy counts from
     * the most recent setBusy(true).
     */
    public final void setBusy(final boolean busy) {
        if (busy) {
            busyTimestamp = System.currentTimeMillis();
        }
        this.busy = busy;
    }

    public final void setPriority(final int priority) {
        this.priority = priority;
    }

    public final void setChannelId(final String channelId) {
        this.channelId2 = channelId;
    }

    public final void setQuality(final String quality) {
        this.quality = quality;
    }

    public final void setMode(final int mode) {
        this.mode = mode;
    }

    /**
     * Builds the map with the MODEL key and the package name. Spaces in the build model become
     * underscores before URL encoding, so a model "A B" is sent as "A_B". A custom model is
     * encoded as given.
     */
    public final HashMap buildRequestParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(Constants.CHANNEL, this.channelName);
        hashMap.put(Constants.IMEI, this.deviceId);
        hashMap.put(Constants.IMSI, this.subscriberId);
        if (this.customModel == null) {
            hashMap.put(Constants.MODEL, URLEncoder.encode(Build.MODEL.replace(' ', '_')));
        } else {
            hashMap.put(Constants.MODEL, URLEncoder.encode(this.customModel));
        }
        hashMap.put(Constants.PACKAGE_NAME, this.getPackageName());
        hashMap.put(Constants.VERSION, String.valueOf(this.versionCode2));
        hashMap.put(Constants.DEVICE_KEY, SoftApplication.deviceIdHash);
        return hashMap;
    }

    /**
     * Builds the map with the PHONE_MODEL key and the manufacturer. The model keeps its spaces and
     * is only URL encoded, so "A B" becomes "A+B". The device key comes from the static
     * deviceIdHash.
     */
    public final HashMap buildDeviceParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(Constants.CHANNEL, this.channelName);
        hashMap.put(Constants.IMEI, this.deviceId);
        hashMap.put(Constants.IMSI, this.subscriberId);
        hashMap.put(Constants.VERSION, String.valueOf(this.versionCode2));
        if (this.customModel == null) {
            hashMap.put(Constants.PHONE_MODEL, URLEncoder.encode(Build.MODEL));
        } else {
            hashMap.put(Constants.PHONE_MODEL, URLEncoder.encode(this.customModel));
        }
        hashMap.put(Constants.DEVICE_KEY, SoftApplication.deviceIdHash);
        hashMap.put(Constants.MANUFACTURER, URLEncoder.encode(Build.MANUFACTURER));
        return hashMap;
    }

    /**
     * Holds the same keys as buildDeviceParams, but DEVICE_KEY comes from the instance field
     * encodedDeviceIdKey. CrashHandler starts its crash map from this.
     */
    public final HashMap buildHeaderParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(Constants.CHANNEL, this.channelName);
        hashMap.put(Constants.IMEI, this.deviceId);
        hashMap.put(Constants.IMSI, this.subscriberId);
        hashMap.put(Constants.DEVICE_KEY, this.encodedDeviceIdKey);
        hashMap.put(Constants.VERSION, String.valueOf(this.versionCode2));
        if (this.customModel == null) {
            hashMap.put(Constants.PHONE_MODEL, URLEncoder.encode(Build.MODEL));
        } else {
            hashMap.put(Constants.PHONE_MODEL, URLEncoder.encode(this.customModel));
        }
        hashMap.put(Constants.MANUFACTURER, URLEncoder.encode(Build.MANUFACTURER));
        return hashMap;
    }

    /**
     * Removes every match, not only the first. After a removal, i steps back so the element that
     * shifted into slot i is checked too. For [a, b, b, c] and b, both b entries go and [a, c]
     * remains.
     */
    public final void removePendingPackage(final String str) {
        if (this.pendingPackages.size() != 0) {
            for (int i = 0; i < this.pendingPackages.size(); ++i) {
                if (((String) this.pendingPackages.get(i)).equals(str)) {
                    this.pendingPackages.remove(i);
                    --i;
                }
            }
        }
    }

    public final void addPendingPackage(final String str) {
        this.pendingPackages.add(str);
    }

    public final void clearPendingPackages() {
        // Empties the list in place, so the same list object stays in use.
        this.pendingPackages.removeAll(this.pendingPackages);
    }

    public final ArrayList getPendingPackages() {
        // Gives null rather than an empty list, and callers such as ApkInstallTask test for null.
        return this.pendingPackages.size() != 0 && this.pendingPackages != null ? this.pendingPackages : null;
    }

    /**
     * Created lazily on the first call, with a fixed cache directory on external storage.
     * CacheResetTask only cleans up after this has been called.
     */
    public final ImageCache getImageCache() {
        if (this.imageCache == null) {
            this.imageCache = ImageCache.create(this, "/sdcard/ishuaji/tmp/");
        }
        return this.imageCache;
    }

    /**
     * The busy flag expires here. If more than 2000 ms separate now from the last setBusy(true),
     * busy is cleared before it is returned. Set at t and queried at t+2500, it gives false and
     * stays false. Math.abs also expires it when the clock has moved backwards.
     */
    public final boolean isRecentlyBusy() {
        if (Math.abs(this.busyTimestamp - System.currentTimeMillis()) > 2000L) {
            this.busy = false;
        }
        return this.busy;
    }

    public final List getInstalledList() {
        return this.installedList;
    }

    public final List getPendingList() {
        return this.pendingList;
    }

    public final UpdateInfo getUpdateInfo() {
        return this.updateInfo;
    }

    public final int getVersionCode() {
        return this.versionCode2;
    }

    public final String getChannelId() {
        return this.channelId2;
    }

    public static BatteryStatus getBatteryStatus() {
        return SoftApplication.batteryStatus;
    }

    public static ConfigInfo getAppConfig() {
        return SoftApplication.appConfig;
    }

    /**
     * The order of steps matters here. The AppConfig switches are set before super.onCreate, and
     * the crash handler is installed early. channelName is built before the device-id fallback
     * uses it. The download manager exists before this object registers as its listener.
     */
    @Override
    public void onCreate() {

        AppConfig.enableCrashReport = true;
        AppConfig.updateEnabled = false;
        AppConfig.enablePush = false;
        AppConfig.enableStatistics = false;
        AppConfig.enableFeedback = true;
        AppConfig.nativeLibName = "liblvdoubrush";

        super.onCreate();
        SoftApplication.instance2 = this;
        Thread.setDefaultUncaughtExceptionHandler(this.exceptionHandler);
        try {
            // Application meta-data is read for the channel value; the package lookup failing
            // leaves channelName null.
            final ApplicationInfo applicationInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), 128);
            String str;
            // The channel meta-data may be a string or an int; when the string lookup gives null,
            // the int is read and turned into text.
            if ((str = applicationInfo.metaData.getString("UMENG_CHANNEL")) == null) {
                str = new StringBuilder().append(applicationInfo.metaData.getInt("UMENG_CHANNEL")).toString();
            }
            this.channelName = "jaldera4810_" + str;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }

        this.installedList = new ArrayList();
        final TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        this.deviceId = telephonyManager.getDeviceId();
        this.subscriberId = telephonyManager.getSubscriberId();
        // Falls back to an id made from the channel, so the encoding below always has a non-null
        // string. The subscriber id has no fallback and may stay null.
        if (this.deviceId == null || this.deviceId.length() == 0) {
            this.deviceId = "unknown-" + this.channelName;
        }
        // Both keys are encoded from the same bytes: one is kept per instance, the other static.
        this.encodedDeviceIdKey = new String(ByteCodec.encode(this.deviceId.getBytes()));
        SoftApplication.deviceIdHash = new String(ByteCodec.encode(this.deviceId.getBytes()));

        final PackageManager packageManager = this.getPackageManager();
        try {
            final PackageInfo packageInfo2 = packageManager.getPackageInfo(this.getPackageName(), 0);
            this.versionCode2 = packageInfo2.versionCode;
            this.versionName = packageInfo2.versionName;
        } catch (PackageManager.NameNotFoundException ex2) {
            ex2.printStackTrace();
        }

        this.settings = SharedPrefsSettings.getInstance(this);
        // Reuses an existing static DownloadManager instance, so every holder of it shares one
        // manager.
        if (DownloadManager.instance == null) {
            DownloadManager.instance = new DownloadManager(this.getApplicationContext());
        }
        this.downloader = DownloadManager.instance;

        this.notifier = NotificationFactory.create(this.getApplicationContext());

        // Both receivers are registered on the application context, so they stay active while the
        // process lives.
        this.batteryReceiver = new BatteryReceiver(this);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        this.registerReceiver(this.batteryReceiver, intentFilter);

        this.installReceiver = new InstallEventReceiver(this);
        final IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("pj.ishuaji.install.apk_change");
        intentFilter2.addAction("pj.ishuaji.install.apk_installing");
        intentFilter2.addAction("pj.ishuaji.install.apk_installFail");
        this.registerReceiver(this.installReceiver, intentFilter2);
        // From here on, download events arrive at the DownloadObserver methods below.
        this.downloader.addListener(this);

        // Created only here, so every pending-package method depends on onCreate having reached
        // this line.
        this.pendingPackages = new ArrayList();

        // Repeating broadcast once a minute
        final SoftApplication context = this.instance2;
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, 60000L,
                60000L,
               PendingIntent.getBroadcast(context, 0, new Intent("android.alarm.temp.action"), 1 << 28));
        // The alarm above uses RTC_WAKEUP with a first trigger of 60000 ms since the epoch. That
        // time is already past when it is set, so the alarm fires at once and then every 60 s.
        SoftApplication.instance2 = this;
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Stops observing, then clears all downloads and removes every notification.
        this.downloader.removeListener(this);
        this.downloader.clearAll();
        this.notifier.cancelAll();
    }

    public final void startCacheReset() {
        new Thread(new CacheResetTask(this)).start();
    }

    /**
     * All four counters share one visibility rule: only visible tasks whose type is not Private,
     * Act or Dialog count. This one counts Waiting plus Downloading, so on the same list it equals
     * countWaiting plus countDownloading.
     */
    private static int countActive(final List list) {
        int n = 0;
        for (final DownloadTask task : (List<DownloadTask>) list) {
            if ((task.status == DownloadStatus.Waiting || task.status == DownloadStatus.Downloading) && DownloadManager.typeOf(task) != TaskType.Private && DownloadManager.typeOf(task) != TaskType.Act && DownloadManager.typeOf(task) != TaskType.Dialog && task.visible) {
                ++n;
            }
        }
        return n;
    }

    private static int countWaiting(final List list) {
        int n = 0;
        for (final DownloadTask task : (List<DownloadTask>) list) {
            if (task.status == DownloadStatus.Waiting && DownloadManager.typeOf(task) != TaskType.Private && DownloadManager.typeOf(task) != TaskType.Act && DownloadManager.typeOf(task) != TaskType.Dialog && task.visible) {
                ++n;
            }
        }
        return n;
    }

    private static int countDownloading(final List list) {
        int n = 0;
        for (final DownloadTask task : (List<DownloadTask>) list) {
            if (task.status == DownloadStatus.Downloading && DownloadManager.typeOf(task) != TaskType.Private && DownloadManager.typeOf(task) != TaskType.Act && DownloadManager.typeOf(task) != TaskType.Dialog && task.visible) {
                ++n;
            }
        }
        return n;
    }

    /**
     * Also requires the unread flag, so completed tasks already seen are left out of the count.
     */
    private static int countCompleted(final List list) {
        int n = 0;
        for (final DownloadTask task : (List<DownloadTask>) list) {
            if (task.status == DownloadStatus.Complete && DownloadManager.typeOf(task) != TaskType.Private && DownloadManager.typeOf(task) != TaskType.Act && DownloadManager.typeOf(task) != TaskType.Dialog && task.visible && task.unread) {
                ++n;
            }
        }
        return n;
    }

    /**
     * Posts the start toast for ROM downloads and refreshes the summary, unless busy.
     */
    @Override
    public final void onStart(final DownloadTask downloadTask) {
        if (this.busy) {
            this.notifier.cancelAll();
            return;
        }
        showStatusToast(downloadTask, 1);
        this.refreshNotifications();
    }

    @Override
    public final void onProgress(final DownloadTask downloadTask) {
        if (!this.busy) {
            // Only Dialog-type downloads get a per-task progress notification, keyed by the task's
            // hashCode. Other types appear only in the summary built by refreshNotifications.
            if (DownloadManager.typeOf(downloadTask) == TaskType.Dialog) {
                if (downloadTask.visible) {
                    final Intent intent = new Intent();
                    intent.setClass(this, DownloadReceiver.class);
                    intent.putExtra("_displayName", downloadTask.title);
                    intent.putExtra("_downUrl", downloadTask.url);
                    intent.putExtra("_savePath", downloadTask.filePath);
                    // Using the task's hashCode as request code gives each task its own
                    // PendingIntent, carrying that task's name, URL and save path.
                    final PendingIntent broadcast = PendingIntent.getBroadcast(this, downloadTask.hashCode(), intent, 134217728);
                    final String string = this.getString(R.string.msg_notify_download_progress, new Object[]{downloadTask.title});
                    final long totalSize = downloadTask.totalBytes;
                    int n2;
                    // Percent comes from the byte counts, multiplied before dividing in long
                    // arithmetic. For example, 3145728 of 12582912 bytes gives 25. A total of zero
                    // or less shows 0%.
                    if (totalSize > 0L) {
                        n2 = (int) (downloadTask.downloadedBytes * 100L / totalSize);
                    } else {
                        n2 = 0;
                    }
                    this.notifier.show(downloadTask.hashCode(), string, this.getString(R.string.msg_notify_download_progress_detail, new Object[]{n2 + "%"}), n2, broadcast);
                } else {
                    // A Dialog task that is not visible has its progress notification removed.
                    this.notifier.cancel(downloadTask.hashCode());
                }
            }
            this.refreshNotifications();
            return;
        }
        this.notifier.cancelAll();
    }

    @Override
    public final void onComplete(final DownloadTask downloadTask) {
        // A private download titled config.xml only stores its packageName field as the config MD5
        // and returns. This is checked before the busy test, so it happens even while busy.
        if (DownloadManager.typeOf(downloadTask) == TaskType.Private && downloadTask.title.equalsIgnoreCase("config.xml")) {
            SharedPrefsSettings.getInstance(this).setConfigMd5(downloadTask.packageName);
            return;
        }
        if (!this.busy) {
            if (DownloadManager.typeOf(downloadTask) == TaskType.Dialog) {
                if (downloadTask.visible) {
                    AppInstaller.getInstance(this).launchApkInstaller(downloadTask.filePath);
                }
                this.notifier.cancel(downloadTask.hashCode());
            } else if (DownloadManager.typeOf(downloadTask) == TaskType.Soft || DownloadManager.typeOf(downloadTask) == TaskType.Game) {
                // Silent install needs the fast-install setting, a package name that is not just
                // the task id as text, and root. Otherwise the system installer is opened on the
                // file.
                if (SharedPrefsSettings.getInstance(this.instance2).isFastInstallMode() && downloadTask.packageName != null && !downloadTask.packageName.equalsIgnoreCase(String.valueOf(downloadTask.id)) && RootShell.getInstance().isRooted()) {
                    final String string = this.getString(R.string.msg_notify_auto_installing, new Object[]{downloadTask.title});
                    final PendingInstall pendingInstall = new PendingInstall(downloadTask.id, downloadTask.packageName, downloadTask.filePath, downloadTask.title);
                    // This notice is keyed by the PendingInstall's hashCode, while the later
                    // install broadcasts key theirs by its id.
                    this.notifier.show(pendingInstall.hashCode(), string);
                    AppInstaller.getInstance(this.instance2).installApp(pendingInstall);
                } else {
                    AppInstaller.getInstance(this.instance2).launchApkInstaller(downloadTask.filePath);
                }
            }
            showStatusToast(downloadTask, 2);
            this.refreshNotifications();
            // Tasks of type 9 are left out of the counts, the same filter refreshNotifications
            // applies.
            final List all = new LinkedList(downloader.getAll());
            final List list = new LinkedList();
            for (final DownloadTask e : (List<DownloadTask>) all) {
                if (e.type != 9) {
                    list.add(e);
                }
            }
            final int completed = countCompleted(list);
            if (completed > 0) {
                final String string = this.getString(R.string.msg_notify_download_complete, new Object[]{String.valueOf(completed)});
                // Id 2047 holds the completed-count summary, apart from the active summary kept
                // under 2046.
                this.notifier.show(2047, string, this.getString(R.string.msg_notify_download_complete_detail), PendingIntent.getActivity(this, ActDownloading.class.hashCode(), new Intent(this, ActDownloading.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0));
            }
            return;
        }
        this.notifier.cancelAll();
    }

    @Override
    public final void onPause(final DownloadTask downloadTask) {
        if (this.busy) {
            this.notifier.cancelAll();
            return;
        }
        // Removes any progress notification for this task, then updates the active summary.
        this.notifier.cancel(downloadTask.hashCode());
        this.refreshNotifications();
    }

    @Override
    public final void onError(final DownloadTask downloadTask) {
        if (this.busy) {
            this.notifier.cancelAll();
        } else {
            this.notifier.cancel(downloadTask.hashCode());
            // The failed task is deleted, so it drops out of the counts that refreshNotifications
            // makes next.
            this.downloader.deleteTaskAndNotify(downloadTask.id, DownloadManager.typeOf(downloadTask));
            showStatusToast(downloadTask, 3);
            this.refreshNotifications();
        }
    }

    @Override
    public final void onCancel(final DownloadTask downloadTask) {
    }

    // Toasts are only shown for ROM downloads: 1 = started, 2 = finished, 3 = failed
    private void showStatusToast(final DownloadTask downloadTask, final int n) {
        // Each known code returns after its toast, so a call shows at most one message; codes
        // other than 1 to 3 show nothing.
        switch (DownloadManager.typeOf(downloadTask)) {
            case Rom:
                if (n == 1) {
                    this.notifier.showToast(this.getString(R.string.msg_download_start, new Object[]{downloadTask.title}));
                    return;
                }
                if (n == 2) {
                    this.notifier.showToast(this.getString(R.string.msg_download_complete, new Object[]{downloadTask.title}));
                    return;
                }
                if (n == 3) {
                    this.notifier.showToast(this.getString(R.string.msg_download_error, new Object[]{downloadTask.title}));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps one summary notification under id 2046: it is shown while any counted task is waiting
     * or downloading, and cancelled once none remain. With 2 downloading and 1 waiting, active is
     * 3 and the detail text takes both numbers. With 0 waiting, the shorter detail text gets only
     * the downloading count.
     */
    private void refreshNotifications() {
        final List all = new LinkedList(this.downloader.getAll());
        final List list = new LinkedList();
        for (final DownloadTask e : (List<DownloadTask>) all) {
            if (e.type != 9) {
                list.add(e);
            }
        }
        final int active = countActive(list);
        if (active > 0) {
            final int downloading = countDownloading(list);
            final int waiting = countWaiting(list);
            final String string = this.getString(R.string.msg_notify_handling, new Object[]{String.valueOf(active)});
            String string2;
            if (waiting > 0) {
                string2 = this.getString(R.string.msg_notify_handling_detail, new Object[]{String.valueOf(downloading), String.valueOf(waiting)});
            } else {
                string2 = this.getString(R.string.msg_notify_handling_detail_1, new Object[]{String.valueOf(downloading)});
            }
            this.notifier.show(2046, string, string2, R.drawable.ic_launcher, PendingIntent.getActivity(this, ActDownloading.class.hashCode(), new Intent(this, ActDownloading.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0), false, false);
            return;
        }
        this.notifier.cancel(2046);
    }

    /**
     * Acts only when the framework mode differs from its default. For each installed entry that is
     * movable and whose package name matches ignoring case, it flags a statistic, posts a
     * notification that opens the move screen, and starts the move dialog for that package in a
     * new task.
     */
    public final void showMoveNotification(final String str) {
        FrameworkConfig.init(this);
        if (FrameworkConfig.getMode() != FrameworkConfig.getDefaultMode()) {
            for (final AppEntry appEntry : (List<AppEntry>) AppInstaller.getInstance(this).listInstalledApps()) {
                if (str.equalsIgnoreCase(appEntry.packageName) && appEntry.movable) {
                    this.settings.markNeedStatistic();
                    final Intent intent = new Intent();
                    intent.setClass(this, ActSoftMove.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    final PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 0);
                    final String message = new StringBuilder(String.valueOf(appEntry.label)).append("可搬家到存储卡").toString();
                    String message2;
                    // Sizes under 1048576 bytes are formatted with the KB unit and larger ones
                    // with MB, so 524288 bytes takes the KB branch.
                    if (appEntry.size < 1048576L) {
                        message2 = "可立即节省手机内存" + SizeFormatter.getInstance().format(appEntry.size, SizeUnit.KB) + "KB";
                    } else {
                        message2 = "可立即节省手机内存" + SizeFormatter.getInstance().format(appEntry.size, SizeUnit.MB) + "MB";
                    }
                    // The notification id is the entry's size cast to int.
                    this.notifier.show((int) appEntry.size, message, message2, R.drawable.ic_launcher, activity, true);
                    final Intent intent2 = new Intent(this, ActSoftMoveDialog.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("pkgname", str);
                    this.startActivity(intent2);
                }
            }
        }
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getQuality() {
        return this.quality;
    }

    public final int getMode() {
        return this.mode;
    }

    public final DownloadManager getDownloadManager() {
        return this.downloader;
    }

}
