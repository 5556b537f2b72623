/*
 * Builds the list of system apps shown on the delete screen and starts the backup-and-delete
 * screen for the user's choice. A scan fills the static pendingFiles with apk files, and
 * loadApkInfo turns them into the static apkInfoMap keyed by package name. loadInstalledApps then
 * walks the installed packages, keeps the system ones, attaches path, size and file name from that
 * map, marks protected apps keep, and sorts the result. selectedApps must be set before the
 * handler's space check or startBackupActivity runs, since both iterate it.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.install.AppEntry;
import framework.view.dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class SystemAppManager {

    /** 已安装的应用程序列表 */
    private List installedPackages = null;

    /** 框架配置文件助手 */
    public FrameworkConfig helper = null;

    /** UI Handler */
    public Handler handler = new AppScanHandler(this);

    /** 系统apk文件列表 */
    public static ArrayList pendingFiles;

    /**
     * Receives the sorted app list from the scan task through onListLoaded.
     */
    final SystemAppListener listener;
    /**
     * Source of the package manager, strings and activity launches, and the context for every
     * dialog and toast built from this manager.
     */
    final Activity activity;
    /**
     * Built once per manager, with the same activity as its context.
     */
    final LoadingDialog loadingDialog;

    /**
     * The handler field is set at its declaration, which runs before this body, so it already
     * holds this manager.
     */
    SystemAppManager(final Activity activity, final SystemAppListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.helper = FrameworkConfig.getInstance(this.activity);
        this.loadingDialog = new LoadingDialog(activity);
    }

    /**
     * Finishes the activity and passes 0 for both transition resources, so no exit animation
     * plays.
     */
    final void close() {
        this.activity.finish();
        this.activity.overridePendingTransition(0, 0);
    }

    /**
     * Rebuilt by each loadInstalledApps call and returned as is.
     */
    private List appItems = null;

    /** 获取已安装的应用程序 */
    public final List loadInstalledApps() {
        // Flag 0 asks for basic package info only; each entry's applicationInfo flags decide below
        // which ones count as system apps.
        this.installedPackages = this.activity.getPackageManager()
                .getInstalledPackages(0);
        this.appItems = new ArrayList();
        // Apk file names to mark keep. Several keys repeat across the three groups, and a repeated
        // put only stores the same true value again. Lookups use the exact, case-sensitive file
        // name, not the package name.
        Map map = new HashMap();
        map.put("AccountSyncManager.apk", true);
        map.put("ApplicationsProvider.apk", true);
        map.put("ADWLauncher.apk", true);
        map.put("Bluetooth.apk", true);
        map.put("BadgeProvider.apk", true);
        map.put("BrcmBluetoothServices.apk", true);
        map.put("Browser.apk", true);
        map.put("CalendarProvider.apk", true);
        map.put("CertInstaller.apk", true);
        map.put("CheckinProvider.apk", true);
        map.put("Clicker.apk", true);
        map.put("ContactsProvider.apk", true);
        map.put("CSPeopleSyncService.apk", true);
        map.put("CustomizationSettingsProvider.apk", true);
        map.put("CustomizationSetup.apk", true);
        map.put("DCSImpl.apk", true);
        map.put("DCSUtility.apk", true);
        map.put("DebugTool.apk", true);
        map.put("DefaultContainerService.apk", true);
        map.put("DownloadProvider.apk", true);
        map.put("DrmProviderDRM.apk", true);
        map.put("FieldTest.apk", true);
        map.put("FilePicker.apk", true);
        map.put("GoogleBackupTransport.apk", true);
        map.put("GSD.apk", true);
        map.put("HTC_IME.apk", true);
        map.put("HtcAddProgramWidget.apk", true);
        map.put("HtcBackgroundDataWidget.apk", true);
        map.put("HTCCamera.apk", true);
        map.put("HtcContacts.apk", true);
        map.put("HtcCopyright.apk", true);
        map.put("HtcDialer.apk", true);
        map.put("HtcDLNAMiddleLayer.apk", true);
        map.put("HtcDMC.apk", true);
        map.put("HtcFMRadio.apk", true);
        map.put("HtcImageWallpaper.apk", true);
        map.put("HtcLocationService.apk", true);
        map.put("HtcLockScreen.apk", true);
        map.put("HtcMessageCS.apk", true);
        map.put("HtcMessageUploader.apk", true);
        map.put("HtcSettingsProvider.apk", true);
        map.put("HTCSetupWizard.apk", true);
        map.put("HtcSoundSetDownloadManager.apk", true);
        map.put("HtcWeatherWallpaper.apk", true);
        map.put("install_flash_player.apk", true);
        map.put("InputEventApp.apk", true);
        map.put("MyFiles.apk", true);
        map.put("Launcher.apk", true);
        map.put("LiveWallpapers.apk", true);
        map.put("LiveWallpapersPicker.apk", true);
        map.put("MagicSmokeWallpapers.apk", true);
        map.put("MarketUpdater.apk", true);
        map.put("MediaProvider.apk", true);
        map.put("Mms.apk", true);
        map.put("Mode10Wallpapers.apk", true);
        map.put("NetworkLocation.apk", true);
        map.put("PackageInstaller.apk", true);
        map.put("PCSCII.apk", true);
        map.put("Phone.apk", true);
        map.put("PicoTts.apk", true);
        map.put("SisoDrmProvider.apk", true);
        map.put("SimDetachNofier.apk", true);
        map.put("ScreenFilter.apk", true);
        map.put("PluginManager.apk", true);
        map.put("QxdmLog.apk", true);
        map.put("restartapp.apk", true);
        map.put("Rosie.apk", true);
        map.put("Settings.apk", true);
        map.put("SettingsProvider.apk", true);
        map.put("SetupWizard.apk", true);
        map.put("SkinPicker.apk", true);
        map.put("Slate.apk", true);
        map.put("Stk.apk", true);
        map.put("Sync.apk", true);
        map.put("TelephonyProvider.apk", true);
        map.put("TtsService.apk", true);
        map.put("Updater.apk", true);
        map.put("UpgradeSetup.apk", true);

        map.put("AccountAndSyncSettings.apk", true);
        map.put("ApplicationsProvider.apk", true);
        map.put("CertInstaller.apk", true);
        map.put("Contacts.apk", true);
        map.put("ContactsProvider.apk", true);
        map.put("DefaultContainerService.apk", true);
        map.put("DownloadProvider.apk", true);
        map.put("Divx.apk", true);
        map.put("DrmProvider.apk", true);
        map.put("DialerTabActivity.apk", true);
        map.put("MediaProvider.apk", true);
        map.put("PackageInstaller.apk", true);
        map.put("Phone.apk", true);
        map.put("Settings.apk", true);
        map.put("SettingsProvider.apk", true);
        map.put("TelephonyProvider.apk", true);
        map.put("Aurora.apk", true);
        map.put("CertInstaller.apk", true);
        map.put("CheckinProvider.apk", true);
        map.put("ContactsProvider+CRC_VIE_EVA_ENR_PRO_S40.apk", true);
        map.put("CustomizationSettingsProvider.apk", true);
        map.put("CustomizationSetup.apk", true);
        map.put("DefaultContainerService.apk", true);
        map.put("DemoFLOPackageInstaller.apk", true);
        map.put("DialerLauncher.apk", true);
        map.put("DLNAMiddleLayer.apk", true);
        map.put("DownloadProvider.apk", true);
        map.put("DownloadProviderUi.apk", true);
        map.put("DrmProvider.apk", true);
        map.put("fusion.apk", true);
        map.put("GSD.apk", true);
        map.put("HomePersonalize.apk", true);
        map.put("HTC_IME.apk", true);
        map.put("HtcContacts+CRC_VIE_EVA_ENR_PRO_S40.apk", true);
        map.put("HtcDialer+VIE_EVA_ENR_PRO.apk", true);
        map.put("HtcDMC.apk", true);
        map.put("HtcDTCPMiddleLayer.apk", true);
        map.put("HTCWifiService.apk", true);
        map.put("Idlescreen_Base.apk", true);
        map.put("KeyChain.apk", true);
        map.put("LMW.apk", true);
        map.put("MediaProvider.apk", true);
        map.put("Message+CRC_1.apk", true);
        map.put("NetworkLocation.apk", true);
        map.put("PCSC.apk", true);
        map.put("PluginManager.apk", true);
        map.put("PureC_ApplicationsProvider.apk", true);
        map.put("PureC_PackageInstaller.apk", true);
        map.put("PureC_UserDictionaryProvider.apk", true);
        map.put("Rosie.apk", true);
        map.put("SDCardWizard.apk", true);
        map.put("Settings.apk", true);
        map.put("SettingsProvider.apk", true);
        map.put("SetupWizard.apk", true);
        map.put("SharedStorageBackup.apk", true);
        map.put("Stk+VIE_EVA_ENR_PRO.apk", true);
        map.put("SystemUI.apk", true);
        map.put("TaskManager.apk", true);
        map.put("TelephonyProvider+CRC_1.apk", true);
        map.put("VpnDialogs.apk", true);

        map.put("Contacts.apk", true);
        map.put("ContactsProvider.apk", true);
        map.put("DefaultContainerService.apk", true);
        map.put("DownloadProvider.apk", true);
        map.put("KeyChain.apk", true);
        map.put("LBESEC_MIUI.apk", true);
        map.put("MediaProvider.apk", true);
        map.put("MiuiSystemUI.apk", true);
        map.put("PackageInstaller.apk", true);
        map.put("Phone.apk", true);
        map.put("Settings.apk", true);
        map.put("SettingsProvider.apk", true);
        map.put("TelephonyProvider.apk", true);
        map.put("ThemeManager.apk", true);
        map.put("MiuiHome.apk", true);

        AppEntry ai = null;
        for (final Iterator iter = this.installedPackages.iterator(); iter
                .hasNext();) {
            final PackageInfo packageInfo = (PackageInfo) iter.next();
            // 只显示系统程序(包括已更新的系统程序)
            boolean isSystem = true;// 是否系统
            // FLAG_UPDATED_SYSTEM_APP alone is enough. Otherwise the FLAG_SYSTEM bit decides:
            // flags holding only FLAG_SYSTEM give true, and flags of 0 give false, so that package
            // is skipped.
            if (((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)) {
                isSystem = true;
            } else {
                isSystem = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            }
            if (isSystem) {
                ai = AppEntry.fromPackageInfo(this.activity, packageInfo);
                // nothing is checked until the user taps it (the count starts at 0)
                ai.selected = false;

                // Trimmed to match the trimmed keys that loadApkInfo stores.
                final String packageName = packageInfo.applicationInfo.packageName
                        .trim();
                final AppInfoHolder holder = (AppInfoHolder) apkInfoMap
                        .get(packageName);
                // A package with no scanned apk keeps whatever AppEntry.fromPackageInfo set, and the
                // file name list cannot mark it keep.
                if (holder != null) {
                    // Path, size and file name all come from the scanned apk and replace the
                    // values set by fromPackageInfo.
                    ai.path = holder.filePath;
                    // size takes holder.size, which loadApkInfo fills with the file length in
                    // bytes.
                    ai.size = holder.size;
                    ai.fileName = holder.label;
                    // Checked against the apk's file name, so a file named "Phone.apk" is kept
                    // whatever its package name is.
                    if (map.get(holder.label) != null) {
                        ai.keep = true;
                    }
                }
                // Package "android" is always kept and pointed at framework-res.apk, overriding
                // anything taken from the map. Its size is that file's length, or 0 if the file is
                // missing.
                if (ai.packageName.equals("android")) {
                    final File file = new File("/system/framework/framework-res.apk");
                    ai.keep = true;
                    ai.path = file.toString();
                    ai.fileName = file.getName();
                    ai.size = file.length();
                }
                // Same override for package "com.htc", using com.htc.resources.apk.
                if (ai.packageName.equals("com.htc")) {
                    final File file = new File("/system/framework/com.htc.resources.apk");
                    ai.keep = true;
                    ai.path = file.toString();
                    ai.fileName = file.getName();
                    ai.size = file.length();
                }
                // 超级用户程序同样保留
                if (ai.packageName.equals("co.jaldera.superuser")) {
                    ai.keep = true;
                }
                // Only packages that passed the system check reach this point.
                appItems.add(ai);
            }
        }
        // Sorted before it is returned, so the listener always gets the PinyinComparator order.
        Collections.sort(appItems, new PinyinComparator());
        return this.appItems;
    }

    /** 加载应用程序信息 */
    public final void loadApkInfo() {
        // A new map on each call, so entries from an earlier scan do not carry over.
        apkInfoMap = new HashMap();
        // pendingFiles must be filled first; if it is still null, size() below throws a
        // NullPointerException.
        final ArrayList files = pendingFiles;
        final int l = files.size();
        File file = null;
        String filePath = null;
        String packageName = null;
        AppInfoHolder holder = null;
        PackageManager packageManager = null;
        PackageInfo packageInfo = null;
        ApplicationInfo appInfo = null;
        for (int i = 0; i < l; i++) {
            file = (File) files.get(i);
            holder = new AppInfoHolder();
            holder.label = file.getName();
            holder.filePath = file.toString();
            // The file length in bytes, which loadInstalledApps copies into the entry's size.
            holder.size = (int) file.length();

            filePath = file.toString();
            packageManager = this.activity.getPackageManager();
            // Parses the apk file itself. A null result means the file could not be read as a
            // package, and the key then stays the empty string.
            packageInfo = packageManager.getPackageArchiveInfo(filePath,
                    PackageManager.GET_ACTIVITIES);
            packageName = "";
            if (packageInfo != null) {
                appInfo = packageInfo.applicationInfo;
                packageName = appInfo.packageName;
            }
            // A repeated key keeps only the last holder. Two apks of one package, or two
            // unreadable files under the shared fallback key, collapse to whichever comes later in
            // pendingFiles.
            apkInfoMap.put(packageName.trim(), holder);
        }
    }

    /**
     * Not assigned in this class; it must hold AppEntry objects before startBackupActivity or the
     * handler's space check runs.
     */
    List selectedApps;

    /**
     * Copies each selected entry into an AppInfo and sends the list to ActBackUpAndDelete as the
     * "dataDelete" extra. The setters are filled by role, not by name: package name gets the apk
     * file name, app name gets the apk path, source dir gets the package name, and version name
     * gets the version. SystemAppRemover reads the fields with these same roles, so both sides
     * must change together. AppInfo must be serializable for the intent to carry the list.
     */
    public final void startBackupActivity() {
        final ArrayList data = new ArrayList();
        AppInfo info = null;
        AppEntry installInfo = null;
        for (Iterator iterator = this.selectedApps.iterator(); iterator
                .hasNext();) {
            installInfo = (AppEntry) iterator.next();
            info = new AppInfo();
            info.setPackageName(installInfo.fileName);
            info.setAppName(installInfo.path);
            info.setVersionName(installInfo.versionName);
            info.setSourceDir(installInfo.packageName);

            data.add(info);
        }

        final Intent intent = new Intent(this.activity,
                ActBackUpAndDelete.class);
        intent.putExtra("dataDelete", data);
        // The no-animation flag and the zero transition below keep the switch to the next screen
        // without animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(0, 0);
    }
    /**
     * Maps package name to apk file details; loadApkInfo fills it. Being static, it holds the
     * latest scan for every manager.
     */
    public static Map apkInfoMap;
}
