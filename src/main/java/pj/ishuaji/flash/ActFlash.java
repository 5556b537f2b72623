/*
 * Builds a menu screen of tool entries, fills each entry's title, subtitle and icon, and sends
 * taps on to other screens or to menu beans that open themselves. setupContent inflates the layout
 * and wires the fixed entries and the configured banner entries. It then creates a FlashController
 * and starts a FlashCheckTask thread. The FlashCallback methods, together with showReadyState and
 * showLoadingState, update subtitles and a badge by handing small Runnable classes to the UI
 * thread. onResume refreshes the clean-garbage status and reports a system-app count through the
 * controller's listener, and onDestroy undoes the two registrations made in setupContent.
 */
package pj.ishuaji.flash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.ImageCache;
import framework.clean.CacheScanner;
import framework.install.AppEntry;
import framework.install.AppInstaller;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.flash.install.FlashUtils;
import pj.ishuaji.flash.rom.ActFlashRomOption;
import pj.ishuaji.menu.ConfigProvider;
import pj.ishuaji.menu.MenuBean;
import pj.ishuaji.menu.MenuFactory;
import pj.ishuaji.menu.MenuType;
import pj.ishuaji.request.CachedScreenRequest;
import pj.ishuaji.rom.download.ActDownloadRom;
import pj.ishuaji.softmove.ActSoftMove;
import app.temp.report.ActTempReportDetail;
import pj.ishuaji.tools.backupandrestore.ActBackupAndRestore;
import pj.ishuaji.tools.cleanGarbage.ActNewCleanGarbage;
import pj.ishuaji.tools.cleanGarbage.ScanGarbageService;
import pj.ishuaji.tools.deleteSysApp.ActDeleteSystemApk;
import pj.ishuaji.tools.superuser.ActSuperUserPrepare;
import pj.ishuaji.tools.sysinfo.ActSysInfo;
import pj.ishuaji.view.ActIntroduce;
import pj.ishuaji.view.ActivityType;
import pj.ishuaji.view.MenuBaseActivity;
import pj.ishuaji.view.MenuItemView;

/**
 * Acts as its own FlashCallback: the controller is built with this activity as both its Activity
 * and its listener, so calls made through the controller land back in the methods below.
 */
public class ActFlash extends MenuBaseActivity implements FlashCallback {
    /**
     * Created at the end of setupContent; onClick, onResume and onDestroy read it, so they rely on
     * setupContent having run first.
     */
    private FlashController controller;
    /**
     * Created with the activity, so it posts to the thread that built the activity;
     * onPendingCount, onSuccess and onFailure post through it, while the other UI updates use
     * runOnUiThread.
     */
    private Handler handler = new Handler();
    /**
     * These item views are kept only so onClick can tell by identity which entry was tapped; all
     * of them are assigned after setContentView.
     */
    private View superUserView;
    private View romOptionView;
    private View romDownloadView;
    private View backupRestoreView;
    private View sysInfoView;
    private View cleanGarbageView;
    private View deleteSystemApkView;
    private View tempReportView;
    private View softMoveView;
    /**
     * Package-private so CallToolClickListener and RootForumClickListener can open these beans at
     * click time; both are built in setupContent.
     */
    MenuBean callToolItem = null;
    MenuBean rootForumItem = null;

    @Override
    protected final ActivityType getActivityType() {
        return ActivityType.ActFlash;
    }

    @Override
    protected final void setupContent() {
        // Each fixed entry repeats one pattern: look up the item's title, subtitle and icon
        // children, then fill them. The local title, subtitle and icon variables are reused for
        // every entry.
        View view = getLayoutInflater().inflate(R.layout.act_flash, null);
        ((TextView) view.findViewById(R.id.txtFlashDescription)).setText(R.string.txt_flash_launchflash);
        View item = view.findViewById(R.id.item_super_user);
        TextView title = (TextView) item.findViewById(R.id.itemTitle);
        TextView subtitle = (TextView) item.findViewById(R.id.itemSubTitle);
        ImageView icon = (ImageView) item.findViewById(R.id.itemIcon);
        title.setText(R.string.txt_flash_superuser);
        subtitle.setText(R.string.txt_flash_superusersubtitle);
        icon.setImageResource(R.drawable.attention);
        // The super user entry is shown only below API level 17; on newer releases it stays in the
        // layout as GONE, and its click listener is still set later.
        if (Build.VERSION.SDK_INT < 17) {
            item.setVisibility(View.VISIBLE);
        } else {
            item.setVisibility(View.GONE);
        }
        item = view.findViewById(R.id.item_rom_manager);
        title = (TextView) item.findViewById(R.id.itemTitle);
        subtitle = (TextView) item.findViewById(R.id.itemSubTitle);
        icon = (ImageView) item.findViewById(R.id.itemIcon);
        title.setText(R.string.txt_flash_rommanage);
        subtitle.setText(R.string.txt_flash_rommanagesubtitle);
        icon.setImageResource(R.drawable.rom_manager);
        MenuItemView wallpaperItem = (MenuItemView) view.findViewById(R.id.item_wallpaper);
        // The wallpaper entry is a MenuItemView bound to its bean in both directions, so the bean
        // knows its view and the view knows its bean; a tap calls the bean's open method through
        // BeanClickListener.
        MenuBean bean = MenuFactory.createDialogMenu("刷动态壁纸精品", "设计师原创动态壁纸作品", "http://apps.vendor.example/app/sj/wallpaper_mk.apk", "co.wallpaper.market", "动态壁纸库", "提示", "设计师原创动态壁纸作品");
        wallpaperItem.set_bean(bean);
        bean.setView(wallpaperItem);
        title = (TextView) wallpaperItem.findViewById(R.id.itemTitle);
        subtitle = (TextView) wallpaperItem.findViewById(R.id.itemSubTitle);
        icon = (ImageView) wallpaperItem.findViewById(R.id.itemIcon);
        title.setText("刷动态壁纸精品");
        subtitle.setText("设计师原创动态壁纸作品");
        icon.setImageResource(R.drawable.ic_wallpaper);
        wallpaperItem.setOnClickListener(new BeanClickListener(this, bean));
        // One image cache from the application serves the call tool, forum and banner icons.
        ImageCache loader = ((SoftApplication) getApplication()).getImageCache();
        this.callToolItem = MenuFactory.createDialogMenu("刷省钱电话", "网络IP电话工具,可省话费", "http://api.vendor.example/data/coop/tooldown/3g_call.json", "com.jaldera.sqdh.hc", "示例省钱电话", "提示", "5000万人使用示例省钱电话打长途5分，免费下载示例省钱电话帮你省90%话费。");
        item = view.findViewById(R.id.item_call);
        title = (TextView) item.findViewById(R.id.itemTitle);
        subtitle = (TextView) item.findViewById(R.id.itemSubTitle);
        icon = (ImageView) item.findViewById(R.id.itemIcon);
        title.setText(this.callToolItem.title);
        subtitle.setText(this.callToolItem.subTitle);
        // An icon that is not yet cached is tagged on its ImageView with its key and loaded
        // asynchronously. A cached icon clears the tag and gets its bitmap set at once.
        if (!loader.isCached(this.callToolItem.icon)) {
            icon.setTag(this.callToolItem.icon);
            loader.load(this.callToolItem.icon, icon, false);
        } else {
            icon.setTag(null);
            icon.setImageBitmap(loader.getBitmap(this.callToolItem.icon));
        }
        // Clicks go through CallToolClickListener, which reads callToolItem from this activity
        // rather than holding the bean itself.
        item.setOnClickListener(new CallToolClickListener(this));
        item = view.findViewById(R.id.item_phone_status);
        title = (TextView) item.findViewById(R.id.itemTitle);
        subtitle = (TextView) item.findViewById(R.id.itemSubTitle);
        icon = (ImageView) item.findViewById(R.id.itemIcon);
        // The subtitle below shows whole degrees: a reading of 365 becomes 36 by integer division,
        // and 0 is shown when no battery status is available.
        title.setText(R.string.txt_flash_battery);
        // the monitor reports the temperature in tenths of a degree
        subtitle.setText(getString(R.string.txt_flash_battery_percent,
                String.valueOf(SoftApplication.getBatteryStatus() != null ? SoftApplication.getBatteryStatus().temperature / 10 : 0)));
        icon.setImageResource(R.drawable.temperature);
        item = view.findViewById(R.id.item_rom_download);
        title = (TextView) item.findViewById(R.id.itemTitle);
        subtitle = (TextView) item.findViewById(R.id.itemSubTitle);
        icon = (ImageView) item.findViewById(R.id.itemIcon);
        title.setText(R.string.txt_flash_rom_download_hint);
        subtitle.setText(R.string.txt_flash_rom_download_link);
        icon.setImageResource(R.drawable.rom_download);
        item = view.findViewById(R.id.item_clean_garbage);
        title = (TextView) item.findViewById(R.id.itemTitle);
        subtitle = (TextView) item.findViewById(R.id.itemSubTitle);
        icon = (ImageView) item.findViewById(R.id.itemIcon);
        title.setText(R.string.txt_flash_cleangarbage);


        icon.setImageResource(R.drawable.clean_garbage);
        // The subtitle shows the last clean result stored in settings, or a hint when none is
        // stored; onResume repeats this choice when no scan is running or finished.
        String lastCleanText = SharedPrefsSettings.getInstance(this).getLastCleanGarbageText();
        if (lastCleanText == null) {
            subtitle.setText(ActFlash.this.getString(R.string.txt_flash_cleangarbage_hint));
        } else {
            subtitle.setText(ActFlash.this.getString(R.string.txt_flash_cleangarbage_format, lastCleanText));
        }
        item = view.findViewById(R.id.item_backup_restore);

        title = (TextView) item.findViewById(R.id.itemTitle);
        subtitle = (TextView) item.findViewById(R.id.itemSubTitle);
        icon = (ImageView) item.findViewById(R.id.itemIcon);
        title.setText(R.string.txt_flash_backup_restore);
        icon.setImageResource(R.drawable.bak_sys_icon);
        // A null backup date shows the hint text; otherwise the date string is shown as it is.
        String backupDate = FlashUtils.getBackupSysFlagDate();
        if (backupDate == null) {
            subtitle.setText(getString(R.string.txt_flash_backup_restore_hint));
        } else {
            subtitle.setText(backupDate);
        }
        this.softMoveView = view.findViewById(R.id.item_soft_move);
        title = (TextView) softMoveView.findViewById(R.id.itemTitle);
        subtitle = (TextView) softMoveView.findViewById(R.id.itemSubTitle);
        icon = (ImageView) softMoveView.findViewById(R.id.itemIcon);
        title.setText(R.string.txt_flash_softmove);
        icon.setImageResource(R.drawable.ic_soft_move);
        // init runs before isUnsupported is read. When unsupported, the subtitle is left empty,
        // and onResume later replaces this text through onProgress in either case.
        FrameworkConfig.init(this);
        if (FrameworkConfig.isUnsupported()) {
            subtitle.setText("");
        } else {
            subtitle.setText(ActFlash.this.getString(R.string.txt_flash_softmove_hint));
        }
        item = view.findViewById(R.id.item_delete_apk);
        title = (TextView) item.findViewById(R.id.itemTitle);
        subtitle = (TextView) item.findViewById(R.id.itemSubTitle);
        icon = (ImageView) item.findViewById(R.id.itemIcon);
        title.setText(R.string.txt_flash_deletesysapk);
        subtitle.setText(R.string.txt_flash_deletesysapk_hint);
        icon.setImageResource(R.drawable.flash_deletesysapk);
        item = view.findViewById(R.id.item_systeminfo);
        title = (TextView) item.findViewById(R.id.itemTitle);
        subtitle = (TextView) item.findViewById(R.id.itemSubTitle);
        icon = (ImageView) item.findViewById(R.id.itemIcon);
        title.setText(R.string.txt_function_systeminfo);
        subtitle.setText(R.string.txt_function_systeminfo_hint);
        icon.setImageResource(R.drawable.ic_action_info_outline);
        // The forum bean is built by hand as a Dialog-type MenuBean with extras set one by one.
        // parseKeyValuePairs then reads a pipe-separated list of ampersand-joined fields, and the
        // title, subTitle and icon used just below are read from the bean after these calls.
        this.rootForumItem = new MenuBean(0, "ROOT交流小区", "手机ROOT和刷机专业小区", "http://about:blank", MenuType.Dialog, false);
        this.rootForumItem.setExtra("http://apps.vendor.example/app/show/show.apk");
        this.rootForumItem.setExtra5("示例秀秀");
        this.rootForumItem.setExtra4("ROOT交流小区");
        this.rootForumItem.setExtra2("使用功能请先安装功能组件，只需安装一次即可");
        this.rootForumItem.setExtra3("co.jaldera.showshow");
        this.rootForumItem.setExtra8(12);
        this.rootForumItem.setExtra9("co.jaldera.showshow.web.block.detail.ActBlockDetailProxy");
        this.rootForumItem.parseKeyValuePairs("1&_id&1|1&_icon&http://apps.vendor.example/app/res/app_icon.png|1&_title&ROOT");
        item = view.findViewById(R.id.item_forum);
        title = (TextView) item.findViewById(R.id.itemTitle);
        subtitle = (TextView) item.findViewById(R.id.itemSubTitle);
        icon = (ImageView) item.findViewById(R.id.itemIcon);
        title.setText(this.rootForumItem.title);
        subtitle.setText(this.rootForumItem.subTitle);
        if (!loader.isCached(this.rootForumItem.icon)) {
            icon.setTag(this.rootForumItem.icon);
            loader.load(this.rootForumItem.icon, icon, false);
        } else {
            icon.setTag(null);
            icon.setImageBitmap(loader.getBitmap(this.rootForumItem.icon, false, -1));
        }
        item.setOnClickListener(new RootForumClickListener(this));

        // Banner entries come from ConfigProvider and are appended to the container in list order;
        // an empty list adds nothing.
        List<MenuBean> _list = ConfigProvider.getInstance(this).getBanners();
        ImageCache imageLoader1 = ((SoftApplication) getApplication()).getImageCache();
        ViewGroup container = (ViewGroup) view.findViewById(R.id.act_flash_container);
        AppSettings cache = SharedPrefsSettings.getInstance(this);
        for (final MenuBean _menuBean : _list) {
            final MenuItemView itemView = new MenuItemView(this, _menuBean);
            _menuBean.setView(itemView);
            // The icon key is also the item's tag, and that tag is the key for the performed flag
            // here and in MenuItemClickListener. Banners that share an icon therefore share their
            // new-mark state.
            itemView.setTag(_menuBean.icon);
            ((TextView) itemView.findViewById(R.id.itemTitle)).setText(_menuBean.title);
            ((TextView) itemView.findViewById(R.id.itemSubTitle)).setText(_menuBean.subTitle);
            ImageView imageView3 = (ImageView) itemView.findViewById(R.id.itemIcon);
            if (!imageLoader1.isCached(_menuBean.icon)) {
                imageView3.setTag(_menuBean.icon);
                imageLoader1.load(_menuBean.icon, imageView3, false);
            } else {
                imageView3.setTag(null);
                imageView3.setImageBitmap(imageLoader1.getBitmap(_menuBean.icon, false, -1));
            }
            itemView.setOnClickListener(new MenuItemClickListener(this, _menuBean, cache, itemView));
            // new menus stay tagged until they have been opened once
            if (_menuBean.isNewMenu) {
                if (!cache.isFunctionPerformed(itemView.getTag().toString())) {
                    itemView.findViewById(R.id.act_flash_item_tag).setVisibility(View.VISIBLE);
                }
            }
            container.addView(itemView);
        }

        // The view is set as content before any findViewById on the activity, which finds nothing
        // until then. The item views stored below and the views looked up by the callback methods
        // all depend on this order.
        setContentView(view);
        this.superUserView = findViewById(R.id.item_super_user);
        // Fixed entries send their clicks to this activity's onClick; the wallpaper, call, forum
        // and banner entries use their own listeners instead.
        this.superUserView.setOnClickListener(this);
        this.romOptionView = findViewById(R.id.item_rom_manager);
        this.romOptionView.setOnClickListener(this);
        this.romDownloadView = findViewById(R.id.item_rom_download);
        this.romDownloadView.setOnClickListener(this);
        this.cleanGarbageView = findViewById(R.id.item_clean_garbage);
        this.cleanGarbageView.setOnClickListener(this);
        this.deleteSystemApkView = findViewById(R.id.item_delete_apk);
        this.deleteSystemApkView.setOnClickListener(this);
        this.backupRestoreView = findViewById(R.id.item_backup_restore);
        this.backupRestoreView.setOnClickListener(this);
        this.softMoveView = findViewById(R.id.item_soft_move);
        this.softMoveView.setOnClickListener(this);
        this.sysInfoView = findViewById(R.id.item_systeminfo);
        this.sysInfoView.setOnClickListener(this);
        this.tempReportView = findViewById(R.id.item_phone_status);
        this.tempReportView.setOnClickListener(this);
        // When the settings flag is set, the introduction screen is opened over this one with
        // command 0.
        if (SharedPrefsSettings.getInstance(this).isShowFlashmain()) {
            Intent intent = new Intent(ActFlash.this, ActIntroduce.class);
            intent.putExtra("pj.ishuaji.view.ActIntroduce.Command", 0);
            startActivity(intent);
        }
        // Registers this activity in ScanGarbageService's static callback field; onDestroy clears
        // it only if it still points here.
        ScanGarbageService.callback = this;
        // The controller, which starts its own background task and registers a download listener,
        // is created last, after the item views exist. A FlashCheckTask then runs on a separate
        // plain thread.
        this.controller = new FlashController(this, this);
        new Thread(new FlashCheckTask(this.controller)).start();
    }

    @Override // pj.ishuaji.flash.FlashCallback
    public final void onProgress(int stateValue) {
        TextView softMoveSubtitle = (TextView) findViewById(R.id.item_soft_move).findViewById(R.id.itemSubTitle);
        String text = stateValue > 0 ? getString(R.string.txt_flash_softmove_hintformat, Integer.valueOf(stateValue)) : getString(R.string.txt_flash_softmove_noupdate_hint);
        runOnUiThread(new SetTextRunnable(this, softMoveSubtitle, text));
    }

    @Override // pj.ishuaji.flash.FlashCallback
    public final void onPendingCount(int pendingCount) {
        TextView managerBadge = (TextView) findViewById(R.id.item_rom_download).findViewById(R.id.txtPendingCount);
        handler.post(new BadgeRunnable(this, pendingCount, managerBadge));
    }

    /**
     * Returns the clean-garbage subtitle; StartAnimationRunnable and DoneStatusRunnable change the
     * status text through it.
     */
    final TextView getStatusText() {
        return (TextView) findViewById(R.id.item_clean_garbage).findViewById(R.id.itemSubTitle);
    }

    /**
     * onResume calls this while CacheScanner is scanning. It switches the status to the
     * in-progress string in green with a running animation.
     */
    public final void showReadyState() {
        runOnUiThread(new StartAnimationRunnable(this));
    }


    /**
     * onResume calls this once CacheScanner reports a finished scan. It shows the done string in
     * green and stops the animation started by showReadyState.
     */
    public final void showLoadingState() {
        runOnUiThread(new DoneStatusRunnable(this));
    }

    @Override // pj.ishuaji.flash.FlashCallback
    public final void onSuccess() {
        handler.post(new StorageTextUpdater(this));
    }


    @Override // pj.ishuaji.flash.FlashCallback
    public final void onFailure() {
        handler.post(new CacheTextUpdater(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == this.romOptionView) {
            new CachedScreenRequest(this, 17).fetchAsync(ResultListener.NO_OP);
            FlashController flashController = this.controller;
            Intent intent = new Intent();
            intent.setClass(flashController.activity, ActFlashRomOption.class);
            // The NO_ANIMATION flag suppresses the new screen's opening animation, and
            // overridePendingTransition(0, 0) replaces the pending transition with none.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            flashController.activity.startActivity(intent);
            flashController.activity.overridePendingTransition(0, 0);
        } else if (v == this.deleteSystemApkView) {
            new CachedScreenRequest(this, 20).fetchAsync(ResultListener.NO_OP);
            FlashController flashController = this.controller;
            Intent intent = new Intent();
            intent.setClass(flashController.activity, ActDeleteSystemApk.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            flashController.activity.startActivity(intent);
            flashController.activity.overridePendingTransition(0, 0);
        } else if (v == this.romDownloadView) {
            new CachedScreenRequest(this, 18).fetchAsync(ResultListener.NO_OP);
            FlashController flashController = this.controller;
            Intent intent = new Intent();
            intent.setClass(flashController.activity, ActDownloadRom.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            flashController.activity.startActivity(intent);
            flashController.activity.overridePendingTransition(0, 0);
        } else if (v == this.tempReportView) {
            new CachedScreenRequest(this, 99).fetchAsync(ResultListener.NO_OP);
            FlashController flashController = this.controller;
            Intent intent = new Intent();
            intent.setClass(flashController.activity, ActTempReportDetail.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            flashController.activity.startActivity(intent);
            flashController.activity.overridePendingTransition(0, 0);
        } else if (v == this.sysInfoView) {
            new CachedScreenRequest(this, 98).fetchAsync(ResultListener.NO_OP);
            FlashController flashController = this.controller;
            Intent intent = new Intent();
            intent.setClass(flashController.activity, ActSysInfo.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            flashController.activity.startActivity(intent);
            flashController.activity.overridePendingTransition(0, 0);
        } else if (v == this.cleanGarbageView) {
            new CachedScreenRequest(this, 19).fetchAsync(ResultListener.NO_OP);
            FlashController flashController = this.controller;
            // The clean-garbage and soft-move branches also record a performed flag under a fixed
            // key before opening their screen; soft move gets its settings through the application
            // rather than the activity.
            SharedPrefsSettings.getInstance(flashController.activity).setFunctionPerformed("garbage", true);
            Intent intent = new Intent();
            intent.setClass(flashController.activity, ActNewCleanGarbage.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            flashController.activity.startActivity(intent);
            flashController.activity.overridePendingTransition(0, 0);
        } else if (v == this.softMoveView) {
            new CachedScreenRequest(this, 22).fetchAsync(ResultListener.NO_OP);
            FlashController flashController = this.controller;
            SharedPrefsSettings.getInstance(flashController.app).setFunctionPerformed("softMove", true);
            Intent intent = new Intent();
            intent.setClass(flashController.activity, ActSoftMove.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            flashController.activity.startActivity(intent);
            flashController.activity.overridePendingTransition(0, 0);
        } else if (v == this.backupRestoreView) {
            new CachedScreenRequest(this, 21).fetchAsync(ResultListener.NO_OP);
            FlashController flashController = this.controller;
            Intent intent = new Intent();
            intent.setClass(flashController.activity, ActBackupAndRestore.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            flashController.activity.startActivity(intent);
            flashController.activity.overridePendingTransition(0, 0);
        } else if (v == this.superUserView) {
            FlashController flashController = this.controller;
            // Super user opens a preparation screen when the package is not installed. Otherwise
            // it launches the installed package with the launch intent that AppInstaller returns,
            // and it sends no screen request.
            if (!flashController.isPackageInstalled("co.jaldera.superuser")) {
                Intent intent = new Intent();
                intent.setClass(flashController.activity, ActSuperUserPrepare.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                flashController.activity.startActivity(intent);
                flashController.activity.overridePendingTransition(0, 0);
            } else {
                Intent intent = AppInstaller.getInstance(flashController.activity).getLaunchIntent("co.jaldera.superuser");
                flashController.activity.startActivity(intent);
                flashController.activity.overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ScanGarbageService.callback == this) {
            ScanGarbageService.callback = null;
        }
        FlashController flashController = this.controller;
        if (flashController.packageListener != null) {
            SoftApplication.instance2.getDownloadManager().removeListener(flashController.packageListener);
        }
    }

    @Override
    protected void onResume() {
        int count = 0;
        super.onResume();
        // A running scan takes precedence over a finished one. With neither, the stored last-clean
        // text or the hint is shown in grey, which undoes the green set by the status runnables.
        if (CacheScanner.getInstance(this).isScanning()) {
            showReadyState();
        } else if (CacheScanner.getInstance(this).isScanned()) {
            showLoadingState();
        } else {
            TextView titleView = getStatusText();
            String lastCleanText = SharedPrefsSettings.getInstance(this).getLastCleanGarbageText();
            if (lastCleanText == null) {
                titleView.setText(ActFlash.this.getString(R.string.txt_flash_cleangarbage_hint));
            } else {
                titleView.setText(ActFlash.this.getString(R.string.txt_flash_cleangarbage_format, lastCleanText));
            }
            titleView.setTextColor(Color.GRAY);
        }
        FlashController flashController = this.controller;
        FrameworkConfig.init(flashController.activity);
        // When supported, count is the number of installed system apps minus one, so 25 system
        // apps give 24; when unsupported, count stays 0 and onProgress shows the no-update text.
        if (!FrameworkConfig.isUnsupported()) {
            int systemAppCount = 0;
            for (AppEntry appEntry : (List<AppEntry>) AppInstaller.getInstance(flashController.activity).listInstalledApps()) {
                if (appEntry.systemApp) {
                    systemAppCount++;
                }
            }
            count = systemAppCount - 1;
        }
        // Goes through the controller's listener, which is this activity, so onProgress updates
        // the soft-move subtitle.
        flashController.listener.onProgress(count);
    }
}
