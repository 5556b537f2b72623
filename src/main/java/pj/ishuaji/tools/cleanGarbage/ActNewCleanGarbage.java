/*
 * Runs a junk scan and clean screen. onCreate reads the scan phase held by ScanGarbageService and
 * builds one of four layouts: idle, scanning, scan finished or clean finished. The scan runs in
 * ScanGarbageService, started by startScanService. Its results come back through the ScanCallback,
 * CleanListener and CleanProgressListener callbacks, and most of these post small Runnable helper
 * classes to the UI thread. Sizes, result lists and flags are static, so they outlive a recreated
 * activity in the same process and are cleared only through resetResults and the reset helpers.
 * Listener and broadcast registrations made at the end of onCreate are undone in onDestroy.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import cn.seltavex.framework.share.ShareIntentBuilder;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;
import framework.clean.CacheItem;
import framework.clean.CacheScanner;
import framework.clean.CacheType;
import framework.clean.CleanError;
import framework.clean.CleanListener;
import framework.clean.ScanCallback;
import framework.clean.ScanController;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.flash.ActFlash;

/**
 * The activity is its own click, clean and scan listener, and the helper runnables and listeners
 * are given this instance so they can reach its package-private fields and static helpers.
 */
public class ActNewCleanGarbage extends BaseActivity implements
        View.OnClickListener,
        CleanListener,
        ScanCallback, CleanProgressListener {
    /**
     * Persisted settings holding the all-time cleaned size (as a long and as formatted text) and
     * the last clean time shown on the idle screen.
     */
    AppSettings settings;
    ImageView loadingImage;
    private ImageView arrowImage1, arrowImage2, rankImage;
    TextView garbageSizeText;
    private TextView garbageSizeInfoText, cacheCleanText, countText1, countText2,
            countText3, countText4, cleanedSizeText, footerText, headerText, percentText, lastCleanText;
    TextView statusText,
            nameText, remainingText, sizeAText, sizeBText,
            totalSizeText, hintText, extraText;
    TextView group1CountText, group1SizeText, group1MbText,
            group2CountText, group2SizeText, group2MbText,
            group3CountText, group3SizeText, group3MbText,
            group4CountText, group4SizeText, group4MbText,
            group5CountText, group5SizeText, group5MbText,
            sizeAPanelText, sizeBPanelText, totalPanelText;
    private TextView hiddenText1, hiddenText2, hiddenText3;
    Button actionButton;
    private Button rankButton;
    Button rescanButton;
    View loadingOverlay, topPanel, scanningPanel, scanResultPanel, scanPanel, spareView;
    private View resultBar, resultPanel1, resultPanel2, headerView,
            internalCacheView, externalGarbageView,
            cleaningPanel, iconView, appCacheView, systemJunkView,
            residualView, tempFilesView;
    CheckBox selectAllBox, autoCleanBox;
    Drawable iconDrawable;
    Animation slideOutAnim, slideInAnim;

    /**
     * Bytes of selected junk found, split into two categories. applyPendingSizes and addFoundItem
     * recompute garbageSizeTotal as the sum of the two. Because they are static, they survive a
     * new activity instance and are zeroed only through resetScanSizes.
     */
    static long garbageSizeTotal = 0L, garbageSizeA = 0L, garbageSizeB = 0L;
    /**
     * The pending sizes are added to the totals by applyPendingSizes. showCleanFinished subtracts
     * the skipped sizes from garbageSizeTotal to get the amount actually cleaned.
     */
    long pendingSizeB = 0L, pendingSizeA = 0L, skippedSizeB = 0L, skippedSizeA = 0L;
    int counter1 = 0, counter2 = 0, counter3 = 0;
    private int counter4 = 0;
    int counter5 = 0, counter6 = 0, counter7 = 0;
    /**
     * shareResult does nothing while shareUrl is null. Both URLs are URL-decoded before being
     * handed to the share intent as text.
     */
    String secondaryShareUrl, shareUrl;
    /**
     * When set, onScanFinished starts cleaning at once instead of storing the results for the user
     * to review.
     */
    static boolean autoClean = false;
    /**
     * Ensures showCleanFinished adds the cleaned size to the persisted all-time total only once
     * per clean. startCleanAll clears it again.
     */
    static boolean cleanRecorded = false;
    /**
     * Broadcast action that sizeUpdateReceiver is registered for in onCreate.
     */
    public static String GARBAGE_ACTION = "jaldera.showshow.garbage.action";
    public static String CLEAR_URL = "http://api.cleaner.example/system/clear";
    private ListView listView;
    /**
     * Max index reported by the most recent onProgress call.
     */
    int progressTotal = 0;
    ProgressBar progressBar;
    ScrollView scrollView;
    /**
     * Created and loaded only when onCreate finds the BEFORE_SCAN phase.
     */
    private GarbageConfigLoader configLoader;
    // CacheScanner 的五个列表及其统计
    List cacheItems, garbageItems, apkItems, musicItems, videoItems;
    int cacheCount, cacheCheckedCount, garbageCheckedCount, apkCheckedCount, musicCheckedCount, videoCheckedCount;
    double cacheSizeMb, garbageSizeMb, apkSizeMb, musicSizeMb, videoSizeMb;
    TextView cacheCountText, cacheSizeText, cacheMbText, garbageCountText, garbageMbText, apkCountText, apkSizeText,
            apkMbText, musicCountText, musicSizeText, musicMbText, videoCountText, videoSizeText, videoMbText;
    /**
     * Set from onScanFinished when autoClean is off. resetInternalCaches and resetExternalGarbages
     * null each list together with its matching info list.
     */
    static List<CacheItem> internalCaches, externalGarbages;
    static List<CleanItemInfo> internalCacheInfos, externalGarbageInfos;
    static long ramTotalSize, ramFreeSize, ramCleanedSize;
    long cleanedSize;
    /**
     * Number of files the clean will process, taken from onStart.
     */
    int clearFileCount;
    View loadingLayout, doneLayout, scanningLayout, progressView, scanAnimView, detailPanel, summaryPanel, shrinkView,
            pagerView;
    TextView ramTitleView, ramCompleteView, ramCleanedView, ramTitleDetailView, ramCompleteDetailView,
            ramCleanedDetailView, cleanResultText, detailToggle, scanHintText, cleanProgressText;
    Drawable scanDoneDrawable;
    Animation expandAnimation, collapseAnimation;
    boolean detailExpanded, scanning, hasCleaned;
    /**
     * selectAll is read by addFoundItem and applySelectAll to tick items as they are found.
     * hasScanned is set when a scan's lists are stored and cleared by resetResults.
     */
    static boolean selectAll, hasScanned;
    CheckBox shortcutCheckBox;

    /**
     * Every findViewById below depends on the inflated header layout having been set as the
     * content view first. The phase switch then picks which panels start visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_header_common_for_activity, null);
        ((TextView) view.findViewById(R.id.title_textView)).setText(getString(R.string.garbage_clear_title));
        setContentView(view);
        topPanel = findViewById(R.id.top_panel);
        garbageSizeText = (TextView) findViewById(R.id.garbage_size_text);
        loadingImage = (ImageView) findViewById(R.id.loading_image_view);
        actionButton = (Button) findViewById(R.id.action_button);
        loadingOverlay = (View) findViewById(R.id.loading_overlay);
        rankImage = (ImageView) findViewById(R.id.rank_image);
        resultBar = (View) findViewById(R.id.garbage_size_info_layout);
        cacheCleanText = (TextView) findViewById(R.id.cache_clean_text_view);
        garbageSizeInfoText = (TextView) findViewById(R.id.garbage_size_clear_text_view);
        resultPanel1 = (View) findViewById(R.id.result_panel1);
        rankButton = (Button) findViewById(R.id.rank_button);
        resultPanel2 = (View) findViewById(R.id.result_panel2);
        rescanButton = (Button) findViewById(R.id.rescan_button);
        scanningPanel = (View) findViewById(R.id.scanning_panel);
        lastCleanText = (TextView) findViewById(R.id.last_clean_text);
        selectAllBox = (CheckBox) findViewById(R.id.select_all_box);
        autoCleanBox = (CheckBox) findViewById(R.id.cleangarbage_again_checkBox);
        arrowImage1 = (ImageView) findViewById(R.id.arrow_imageView1);
        arrowImage2 = (ImageView) findViewById(R.id.arrow_imageView2);
        countText1 = (TextView) findViewById(R.id.count_textView1);
        countText2 = (TextView) findViewById(R.id.count_textView2);
        countText3 = (TextView) findViewById(R.id.count_textView3);
        countText4 = (TextView) findViewById(R.id.count_textView4);
        scanResultPanel = (View) findViewById(R.id.scanning_result_panel);
        sizeAText = (TextView) findViewById(R.id.size_a_textView);
        sizeBText = (TextView) findViewById(R.id.size_b_textView);
        sizeAPanelText = (TextView) findViewById(R.id.size_a_textView_panel);
        sizeBPanelText = (TextView) findViewById(R.id.size_b_textView_panel);
        totalPanelText = (TextView) findViewById(R.id.size_total_textView_panel);
        totalSizeText = (TextView) findViewById(R.id.size_total_textView);
        nameText = (TextView) findViewById(R.id.name_textView);
        remainingText = (TextView) findViewById(R.id.remaining_textView);
        statusText = (TextView) findViewById(R.id.status_textView);
        extraText = (TextView) findViewById(R.id.extra_textView);
        footerText = (TextView) findViewById(R.id.footer_textView);
        headerText = (TextView) findViewById(R.id.header_textView);
        hintText = (TextView) findViewById(R.id.hint_textView);
        cleanedSizeText = (TextView) findViewById(R.id.cleaned_size_textView);
        percentText = (TextView) findViewById(R.id.percent_textView);
        scrollView = (ScrollView) findViewById(R.id.add_view);
        group1CountText = (TextView) findViewById(R.id.group1_count_textView);
        group1SizeText = (TextView) findViewById(R.id.group1_size_textView);
        group1MbText = (TextView) findViewById(R.id.group1_size_mb_textView);
        group2CountText = (TextView) findViewById(R.id.group2_count_textView);
        group2MbText = (TextView) findViewById(R.id.group2_size_mb_textView);
        group2SizeText = (TextView) findViewById(R.id.group2_size_textView);
        hiddenText1 = (TextView) findViewById(R.id.hidden1_textView);
        hiddenText2 = (TextView) findViewById(R.id.hidden2_textView);
        hiddenText3 = (TextView) findViewById(R.id.hidden3_textView);
        group3CountText = (TextView) findViewById(R.id.group3_count_textView);
        group3MbText = (TextView) findViewById(R.id.group3_size_mb_textView);
        group3SizeText = (TextView) findViewById(R.id.group3_size_textView);
        group4CountText = (TextView) findViewById(R.id.group4_count_textView);
        group4MbText = (TextView) findViewById(R.id.group4_size_mb_textView);
        group4SizeText = (TextView) findViewById(R.id.group4_size_textView);
        group5CountText = (TextView) findViewById(R.id.group5_count_textView);
        group5MbText = (TextView) findViewById(R.id.group5_size_mb_textView);
        group5SizeText = (TextView) findViewById(R.id.group5_size_textView);
        headerView = (View) findViewById(R.id.header_view);
        externalGarbageView = (View) findViewById(R.id.external_garbage);
        // Each category row sends its clicks to onClick, which tells the rows apart by comparing
        // view references.
        externalGarbageView.setOnClickListener(this);
        internalCacheView = (View) findViewById(R.id.internal_caches);
        internalCacheView.setOnClickListener(this);
        scanPanel = (View) findViewById(R.id.scanningPanel);
        cleaningPanel = (View) findViewById(R.id.cleaning_panel);
        spareView = (View) findViewById(R.id.spare_view);
        iconView = (View) findViewById(R.id.loading_icon_view);
        appCacheView = (View) findViewById(R.id.app_caches);
        appCacheView.setOnClickListener(this);
        systemJunkView = (View) findViewById(R.id.system_junk);
        systemJunkView.setOnClickListener(this);
        residualView = (View) findViewById(R.id.app_caches_residual);
        residualView.setOnClickListener(this);
        tempFilesView = (View) findViewById(R.id.temp_files);
        tempFilesView.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        cacheCountText = (TextView) findViewById(R.id.cache_count_textView);
        cacheSizeText = (TextView) findViewById(R.id.cache_size_textView);
        cacheMbText = (TextView) findViewById(R.id.cache_mb_textView);
        garbageCountText = (TextView) findViewById(R.id.garbage_count_textView);
        garbageMbText = (TextView) findViewById(R.id.garbage_mb_textView);
        apkCountText = (TextView) findViewById(R.id.apk_count_textView);
        apkSizeText = (TextView) findViewById(R.id.apk_size_textView);
        apkMbText = (TextView) findViewById(R.id.apk_mb_textView);
        musicCountText = (TextView) findViewById(R.id.music_count_textView);
        musicSizeText = (TextView) findViewById(R.id.music_size_textView);
        musicMbText = (TextView) findViewById(R.id.music_mb_textView);
        videoCountText = (TextView) findViewById(R.id.video_count_textView);
        videoSizeText = (TextView) findViewById(R.id.video_size_textView);
        videoMbText = (TextView) findViewById(R.id.video_mb_textView);
        loadingLayout = findViewById(R.id.ram_loading_layout);
        doneLayout = findViewById(R.id.ram_done_layout);
        scanningLayout = findViewById(R.id.ram_scanning_layout);
        progressView = findViewById(R.id.ram_progress_view);
        scanAnimView = findViewById(R.id.ram_scan_anim_view);
        detailPanel = findViewById(R.id.ram_detail_panel);
        summaryPanel = findViewById(R.id.ram_summary_panel);
        shrinkView = findViewById(R.id.shrink_view);
        pagerView = findViewById(R.id.pager_view);
        ramTitleView = (TextView) findViewById(R.id.ram_title_textView);
        ramCompleteView = (TextView) findViewById(R.id.ram_complete_textView);
        ramCleanedView = (TextView) findViewById(R.id.ram_cleaned_textView);
        ramTitleDetailView = (TextView) findViewById(R.id.ram_title_detail_textView);
        ramCompleteDetailView = (TextView) findViewById(R.id.ram_complete_detail_textView);
        ramCleanedDetailView = (TextView) findViewById(R.id.ram_cleaned_detail_textView);
        cleanResultText = (TextView) findViewById(R.id.clean_result_textView);
        detailToggle = (TextView) findViewById(R.id.detail_toggle_textView);
        scanHintText = (TextView) findViewById(R.id.scan_hint_textView);
        cleanProgressText = (TextView) findViewById(R.id.clean_progress_textView);
        shortcutCheckBox = (CheckBox) findViewById(R.id.shortcut_checkBox);
        scanDoneDrawable = getResources().getDrawable(R.drawable.clean_done);
        expandAnimation = AnimationUtils.loadAnimation(this, R.anim.garbage_duilieqian);
        collapseAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_fade_out);
        // The rank image and the rank button each get their own listener class.
        rankImage.setOnClickListener(new OpenRankListener(this));
        rankButton.setOnClickListener(new OpenRankButtonListener(this));
        // turn off over-scrolling through reflection (2 = OVER_SCROLL_NEVER)
        try {
            ScrollView.class.getDeclaredMethod("setOverScrollMode", int.class)
                    .invoke(scrollView, 2);
        } catch (Exception e) {
            // A failed reflective call is only printed, and onCreate carries on with the default
            // scrolling behaviour.
            e.printStackTrace();
        }
        iconDrawable = getResources().getDrawable(R.drawable.garbage_loading);
        settings = SharedPrefsSettings.getInstance(this);

        // slideInAnim plays on the icon when cleaning finishes. slideOutAnim reports its end to
        // AnimationEndListener.
        slideInAnim = AnimationUtils.loadAnimation(this,
                R.anim.garbage_duilieqian);
        slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.anim_fade_out);
        slideOutAnim
                .setAnimationListener(new AnimationEndListener(this));
        // The phase lives in ScanGarbageService, so an activity recreated mid-scan resumes the
        // matching screen instead of starting over.
        ScanPhase state = ScanGarbageService.getScanPhase();
        switch (state) {
            case BEFORE_SCAN:
                scanningPanel.setVisibility(View.VISIBLE);
                topPanel.setVisibility(View.VISIBLE);
                loadingImage.setBackgroundDrawable(iconDrawable);
                // The idle screen shows the all-time cleaned size stored in settings.
                String allSize = getString(R.string.garbage_size_all,
                        settings.getGarbageAllSize());
                garbageSizeText.setText(allSize);
                nameText.setVisibility(View.GONE);
                remainingText.setVisibility(View.GONE);
                rankImage.setImageResource(R.drawable.scanning_icon);

                // A stored time of 0 means no clean was ever recorded, and a fixed "long ago" text
                // is shown. Otherwise the elapsed milliseconds are cut to whole days: more than 3
                // days shows the calendar date, 1 to 3 days shows "N days ago", and under a day
                // shows minutes or hours. For example, 90 minutes gives inv 90, hour 1 and min 30,
                // so the text reads 1 hour 30 minutes ago. Anything under one minute is rounded up
                // to 1 minute.
                long lastScanAt = settings.getGarbageCleanLastTime();
                String day = "";
                if (lastScanAt == 0) {
                    day = "很久很久之前";
                } else {
                    long curTime = System.currentTimeMillis();
                    long tmp = curTime - lastScanAt;
                    int invDay = (int) (tmp / 1000 / 60 / 60 / 24);
                    if (invDay > 3) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        String curDate = format.format(new Date(lastScanAt));
                        day = curDate;
                    } else {
                        switch (invDay) {
                            case 0:
                                int inv = (int) (tmp / 1000 / 60);
                                if (inv < 60) {
                                    inv = (inv == 0) ? 1 : inv;
                                    day = inv + "分钟之前";
                                } else {
                                    int hour = inv / 60;
                                    int min = inv % 60;
                                    if (min == 0) {
                                        day = hour + "小时之前";
                                    } else {
                                        day = hour + "小时" + min + "分钟之前";
                                    }
                                }
                                break;
                            case 1:
                                day = "1天前";
                                break;
                            case 2:
                                day = "2天前";
                                break;
                            case 3:
                                day = "3天前";
                                break;
                        }
                    }
                }
                String text = getString(R.string.last_clean_time, day);
                lastCleanText.setText(text);
                // The activity is passed as both constructor arguments, and load starts fetching
                // configuration before the user presses the start button.
                configLoader = new GarbageConfigLoader(this, this);
                configLoader.load();
                String content = getString(R.string.start_scanning_title);
                actionButton.setText(content);
                selectAllBox.setChecked(false);
                actionButton.setOnClickListener(new CleanSelectListener(this));
                break;
            case DURING_SCAN:
                // Only the scanning UI is restored here, because the service started earlier is
                // already scanning.
                showScanningState();
                break;
            case SCAN_FINISH:
                // runOnUiThread runs its action immediately when called on the UI thread, so both
                // runnables execute inside onCreate, in this order.
                onScanDone();
                updateCleanGarbageUi();
                break;
            case CLEAN_FINISH:
                showCleanFinished();
                break;
        }
        // Registration happens last, after every view field is assigned, because callbacks and
        // broadcasts touch those views.
        ScanEventDispatcher dispatcher = ScanEventDispatcher.getInstance();
        dispatcher.addListener(this);
        IntentFilter filter = new IntentFilter(GARBAGE_ACTION);
        registerReceiver(sizeUpdateReceiver, filter);
    }

    /**
     * A field initializer, so the receiver already exists when onCreate registers it.
     */
    BroadcastReceiver sizeUpdateReceiver = new SizeUpdateReceiver(this);


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made at the end of onCreate.
        unregisterReceiver(sizeUpdateReceiver);
        ScanEventDispatcher.getInstance().clearListeners();
    }


    /**
     * Starts ScanGarbageService with the SCAN_GC action. It is static so the listener classes
     * holding an activity reference can trigger a scan.
     */
    static void startScanService(ActNewCleanGarbage activity) {
        Intent intent = new Intent(activity, ScanGarbageService.class);
        intent.setAction("pj.ishuaji.action.SCAN_GC");
        activity.startService(intent);
    }

    /**
     * Counts down from the list size once for each selected item, so 5 items with 2 selected gives
     * 3. An empty list gives 0, and the list must not be null. Every element must be a CacheItem.
     */
    static int countUnselectedItems(List list) {
        int count = list.size();
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            CacheItem item = (CacheItem) iterator.next();
            if (item.selected) {
                count = count - 1;
            }
        }
        return count;
    }

    // moves the pending sizes into the totals and refreshes the size labels
    static void applyPendingSizes(ActNewCleanGarbage activity) {
        garbageSizeB += activity.pendingSizeB;
        garbageSizeA += activity.pendingSizeA;
        garbageSizeTotal = garbageSizeB + garbageSizeA;
        activity.remainingSize = activity.remainingSize - activity.pendingSizeB - activity.pendingSizeA;
        // The same three strings fill both the result labels and the panel labels, so the two
        // places stay in step.
        String sizeAStr = activity.getString(2131231693, ShortcutHelper.formatSize(garbageSizeA));
        String sizeBStr = activity.getString(2131231692, ShortcutHelper.formatSize(garbageSizeB));
        String totalStr = activity.getString(R.string.garbage_final_cleaned, ShortcutHelper.formatSize(garbageSizeTotal));
        String remainingStr = activity.getString(2131231698, ShortcutHelper.formatSize(activity.remainingSize));
        activity.sizeBText.setText(sizeBStr);
        activity.sizeAText.setText(sizeAStr);
        activity.totalSizeText.setText(totalStr);
        activity.sizeBPanelText.setText(sizeBStr);
        activity.sizeAPanelText.setText(sizeAStr);
        activity.totalPanelText.setText(totalStr);
        activity.remainingText.setText(remainingStr);
    }

    // selected items count towards the totals, the others towards the remaining size
    static void addFoundItem(ActNewCleanGarbage activity, CacheItem item, long sizeA, long sizeB) {
        // Selected items go into the static totals and unselected ones into remainingSize, so
        // every found byte is counted on exactly one side. A select-all scan ticks each item as
        // it is found, as applySelectAll does for the lists.
        if (selectAll) {
            item.selected = true;
        }
        if (item.selected) {
            garbageSizeA += sizeA;
            garbageSizeB += sizeB;
        } else {
            activity.remainingSize = activity.remainingSize + sizeA + sizeB;
        }
        garbageSizeTotal = garbageSizeA + garbageSizeB;
        String sizeAStr = activity.getString(2131231693, ShortcutHelper.formatSize(garbageSizeA));
        String sizeBStr = activity.getString(2131231692, ShortcutHelper.formatSize(garbageSizeB));
        String totalStr = activity.getString(R.string.garbage_final_cleaned, ShortcutHelper.formatSize(garbageSizeTotal));
        activity.sizeBText.setText(sizeBStr);
        activity.sizeAText.setText(sizeAStr);
        activity.totalSizeText.setText(totalStr);
        // Showing the item name and hiding the action button gives the found-item progress view.
        activity.nameText.setText(item.name);
        activity.statusText.setVisibility(View.VISIBLE);
        activity.actionButton.setVisibility(View.GONE);
        activity.statusText.setText(activity.getString(R.string.garbage_cleaning));
    }

    static void shareResult(ActNewCleanGarbage activity) {
        if (activity.shareUrl == null) {
            return;
        }
        // URLDecoder.decode with one argument decodes using the platform default charset. The
        // decoded text becomes the content of a share chooser.
        activity.startActivity(ShareIntentBuilder.getInstance().createShareIntent("分享到...",
                URLDecoder.decode(activity.shareUrl)));
    }

    /**
     * Decodes secondaryShareUrl the same way as shareResult; the field must be set before this is
     * called.
     */
    static void shareSecondaryResult(ActNewCleanGarbage activity) {
        activity.startActivity(ShareIntentBuilder.getInstance().createShareIntent("分享到...",
                URLDecoder.decode(activity.secondaryShareUrl)));
    }

    /**
     * Adds the sizes of the selected CacheItems and converts the sum to megabytes through
     * SizeFormatter. An empty list or no selection converts 0.
     */
    static double sumSelectedItemsMb(List list) {
        long l = 0;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            CacheItem item = (CacheItem) iterator.next();
            if (item.selected) {
                l = l + item.size;
            }
        }
        return SizeFormatter.getInstance().convert(l, SizeUnit.MB);
    }

    /**
     * Complements countUnselectedItems: for the same list, the two results add up to its size.
     */
    static int countSelectedItems(List list) {
        int count = 0;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            CacheItem item = (CacheItem) iterator.next();
            if (item.selected) {
                count = count + 1;
            }
        }
        return count;
    }

    static void resetGarbageSizeA() {
        garbageSizeA = 0L;
    }

    static void resetGarbageSizeB() {
        garbageSizeB = 0L;
    }

    static void resetGarbageSizeTotal() {
        garbageSizeTotal = 0L;
    }

    /**
     * Swaps the idle panel for the result panel and resets the displayed total to 0KB. The
     * scanning background resource must be an animation list, because the cast to
     * AnimationDrawable and start() depend on it.
     */
    final void showScanningState() {
        scanningPanel.setVisibility(View.GONE);
        scanResultPanel.setVisibility(View.VISIBLE);
        rankImage.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
        nameText.setVisibility(View.VISIBLE);
        statusText.setText(getString(R.string.garbage_cleaning));
        String text = getString(R.string.garbage_final_cleaned, "0KB");
        totalSizeText.setText(text);
        String cleanAllSize = getString(R.string.garbage_size_all, settings.getGarbageAllSize());
        garbageSizeText.setText(cleanAllSize);
        loadingImage.setBackgroundResource(R.anim.garbage_scanning);
        AnimationDrawable drawable = (AnimationDrawable) loadingImage.getBackground();
        drawable.start();
    }

    private void updateCleanGarbageUi() {
        runOnUiThread(new CleanGarbageUpdater(this));
    }

    private void onScanDone() {
        runOnUiThread(new ScanDoneRunnable(this));
    }

    /**
     * Posts ScanStartRunnable to the UI thread.
     */
    final void showCleanGarbageDone() {
        runOnUiThread(new ScanStartRunnable(this));
    }

    final void showCleanFinished() {
        // Setting cleanDone first means onActionClick and onKeyDown treat the screen as finished
        // from here on.
        cleanDone = true;
        scanPanel.setVisibility(View.GONE);
        cleaningPanel.setVisibility(View.VISIBLE);
        // The clean report is fetched asynchronously, and ShareInfoCallback receives the result.
        CleanReportLoader loader = new CleanReportLoader(this, this);
        loader.fetchAsync(new ShareInfoCallback(this));
        // The cleaned amount is the selected total minus what was skipped. For example, 50 MB
        // total with 5 MB skipped in each category gives 40 MB.
        long doneSize = garbageSizeTotal - skippedSizeB - skippedSizeA;
        if (!cleanRecorded) {
            cleanRecorded = true;
            // The cleaned amount is added to the persisted all-time total, stored both as a long
            // and as formatted text for the idle screen.
            long all = settings.getGarbageAllSizeLong() + doneSize;
            settings.setGarbageAllSizeLong(all);
            String allStr = ShortcutHelper.formatSize(all);
            settings.setGarbageAllSize(allStr);
        }
        String text = getString(R.string.garbage_final_cleaned, ShortcutHelper.formatSize(doneSize));
        cleanedSizeText.setText(text);
        nameText.setVisibility(View.GONE);
        remainingText.setVisibility(View.GONE);
        rankImage.setVisibility(View.VISIBLE);
        topPanel.setVisibility(View.GONE);
        resultBar.setVisibility(View.VISIBLE);
        String canClearSize = getString(R.string.garbage_size_all, settings.getGarbageAllSize());
        garbageSizeInfoText.setText(canClearSize);
        resultPanel1.setVisibility(View.VISIBLE);
        resultPanel2.setVisibility(View.VISIBLE);

        FrameworkConfig.init(this);
        long canCleanSize = FrameworkConfig.getFlashCanMemory();
        FrameworkConfig.init(this);
        long all22 = FrameworkConfig.getMemorySize();
        DecimalFormat format = new DecimalFormat("##%");
        String percent = format.format((double) doneSize / (canCleanSize + all22) + 1.0);
        percentText.setText(percent);
        loadingImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.clean_done));
        iconView.startAnimation(slideInAnim);
        // After a clean, cacheCleanText shares the result, rescanButton rescans, and the action
        // button is relabelled and given a listener that leads back to onActionClick.
        cacheCleanText.setOnClickListener(new CacheCleanClickListener(this));
        rescanButton.setOnClickListener(new RescanClickListener2(this));
        statusText.setVisibility(View.GONE);
        actionButton.setVisibility(View.VISIBLE);
        String contentStart = getString(R.string.clean_again);
        actionButton.setText(contentStart);
        actionButton.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * Each category row shows the loading overlay and then loads its items on a new thread, so the
     * UI thread is never blocked. The app cache row matches but does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == internalCacheView) {
            loadingOverlay.setVisibility(View.VISIBLE);
            new Thread(new LoadInternalCachesRunnable(this)).start();
        } else if (v == externalGarbageView) {
            loadingOverlay.setVisibility(View.VISIBLE);
            new Thread(new LoadExternalGarbagesRunnable(this)).start();
        } else if (v == appCacheView) {
        } else if (v == systemJunkView) {
            loadingOverlay.setVisibility(View.VISIBLE);
            new Thread(new CategoryDialogRunnable(this, apkItems, CacheType.ExternalApkFiles)).start();
        } else if (v == residualView) {
            loadingOverlay.setVisibility(View.VISIBLE);
            new Thread(new CategoryDialogRunnable(this, musicItems, CacheType.ExternalMusicFiles)).start();
        } else if (v == tempFilesView) {
            loadingOverlay.setVisibility(View.VISIBLE);
            new Thread(new CategoryDialogRunnable(this, videoItems, CacheType.ExternalVedioFiles)).start();
        }
    }

    /**
     * Clearing cleanRecorded lets the next showCleanFinished record this clean. The work runs on
     * its own thread.
     */
    final void startCleanAll() {
        cleanRecorded = false;
        new Thread(new CleanAllRunnable(this)).start();
    }

    /**
     * These callbacks forward to the UI thread, since the views may only be touched there.
     */
    @Override
    public final void onFinish() {
        runOnUiThread(new CleanFinishRunnable(this));
    }

    @Override
    public final void onStart(int max) {
        // The file count is stored before the UI is updated, so the field is ready by the time the
        // progress bar is set up.
        clearFileCount = max;
        runOnUiThread(new CleanProgressMaxSetter(this, max));
    }

    @Override
    public final void onProgress(int curIndex, int maxIndex) {
        progressTotal = maxIndex;
        runOnUiThread(new CleanProgressUpdater(this, curIndex, maxIndex));
    }

    @Override
    public final void onItemFound(CacheItem item, long pendingA, long pendingB) {
        // The item and both sizes go to DeferredItemAddRunnable to be counted on the UI thread.
        runOnUiThread(new DeferredItemAddRunnable(this, item, pendingA, pendingB));
    }

    @Override
    public final void onError(CleanError error) {
        String message;
        // Unknown and any value not listed get the same generic message, and every error ends in
        // the same finish runnable.
        switch (error) {
            case NoSDCard:
                message = getString(R.string.text_clean_error_nosdcard);
                break;
            case Unroot:
                message = getString(R.string.text_clean_error_unroot);
                break;
            case NotScan:
                message = getString(R.string.text_clean_error_notscan);
                break;
            case Unknown:
                message = getString(R.string.text_clean_error_unknown);
                break;
            default:
                message = getString(R.string.text_clean_error_unknown);
        }
        runOnUiThread(new GarbageFinishWithMessageRunnable(this, message));
    }

    /**
     * The message is ignored here; this posts the same UI update with false as onScanFinish and
     * onCleanFinish, whereas onScanStart posts it with true.
     */
    @Override
    public final void showMessage(String message) {
        runOnUiThread(new ConfigLoadUiRunnable(this, false));
    }

    /**
     * Set by showCleanFinished and cleared by resetResults. onActionClick and onKeyDown branch on
     * it.
     */
    boolean cleanDone = false;

    @Override
    public final void onScanFinished(List list1, List list2) {
        // With auto-clean, cleaning starts at once, the phase returns to BEFORE_SCAN and the
        // grouped lists are emptied instead of being kept for review.
        if (autoClean) {
            findViewById(2131165364);
            startCleanAll();
            ScanPhase state = ScanPhase.BEFORE_SCAN;
            ScanGarbageService.setScanPhase(state);
            showCleanGarbageDone();
            clearLists();
        } else {
            internalCaches = list1;
            externalGarbages = list2;
            hasScanned = true;
            // applySelectAll must run before the two UI runnables so that the counts and sizes
            // they show include the ticked items.
            applySelectAll();
            onScanDone();
            updateCleanGarbageUi();
        }
    }

    /**
     * Clears the grouped lists, the static result lists and sizes, and the scan and clean flags,
     * so a new scan starts from zero.
     */
    final void resetResults() {
        clearLists();
        resetInternalCaches();
        resetExternalGarbages();
        resetScanSizes();
        hasScanned = false;
        cleanDone = false;
        remainingSize = 0;
    }

    /**
     * Restores the pre-scan panel layout hidden by the scanning and finished screens.
     */
    final void resetViews() {
        scanResultPanel.setVisibility(View.GONE);
        cleaningPanel.setVisibility(View.GONE);
        resultBar.setVisibility(View.GONE);
        resultPanel1.setVisibility(View.GONE);
        resultPanel2.setVisibility(View.GONE);
        scanPanel.setVisibility(View.VISIBLE);
        scanningPanel.setVisibility(View.VISIBLE);
        topPanel.setVisibility(View.VISIBLE);
    }

    final void startScan() {
        // The phase is set before the service starts, so an activity recreated in the meantime
        // restores the scanning screen.
        ScanGarbageService.setScanPhase(ScanPhase.DURING_SCAN);
        showScanningState();
        startScanService(this);
    }

    static void resetInternalCaches() {
        internalCaches = null;
        internalCacheInfos = null;
    }

    static void resetExternalGarbages() {
        externalGarbages = null;
        externalGarbageInfos = null;
    }

    static void resetScanSizes() {
        resetGarbageSizeA();
        resetGarbageSizeB();
        resetGarbageSizeTotal();
    }

    /**
     * refreshInternalCaches and refreshExternalGarbages post the same updater as
     * updateCleanGarbageUi.
     */
    final void refreshInternalCaches() {
        runOnUiThread(new CleanGarbageUpdater(this));
    }

    final void refreshExternalGarbages() {
        runOnUiThread(new CleanGarbageUpdater(this));
    }

    // with the select-all box ticked, every found item is ticked, APK, music and video files too
    final void applySelectAll() {
        if (selectAll) {
            // Ticks items in the scanner's own five lists, not in the static internalCaches and
            // externalGarbages.
            ScanController scanner = CacheScanner.getInstance(this);
            List[] lists = { scanner.getInternalCaches(), scanner.getGarbageFiles(), scanner.getApkFiles(),
                    scanner.getMusicFiles(), scanner.getVideoFiles() };
            for (int i = 0; i < lists.length; i++) {
                for (Iterator iterator = lists[i].iterator(); iterator.hasNext(); ) {
                    ((CacheItem) iterator.next()).selected = true;
                }
            }
        }
    }

    /**
     * Only rewrites the three labels from the current static values; nothing is recomputed.
     */
    static void updateTotals(ActNewCleanGarbage activity) {
        activity.sizeAText.setText(activity.getString(2131231693, ShortcutHelper.formatSize(garbageSizeA)));
        activity.sizeBText.setText(activity.getString(2131231692, ShortcutHelper.formatSize(garbageSizeB)));
        activity.totalSizeText.setText(activity.getString(R.string.garbage_final_cleaned,
                ShortcutHelper.formatSize(garbageSizeTotal)));
    }

    // before the clean it cleans the selected items, after it scans again
    final void onActionClick() {
        if (cleanDone) {
            resetResults();
            ScanGarbageService.setScanPhase(ScanPhase.BEFORE_SCAN);
            resetViews();
            startScan();
        } else {
            actionButton.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            startCleanAll();
        }
    }

    final void onCacheCleanClick() {
        shareResult(this);
    }

    /**
     * Each arrow compares a count with its comparison count. For example, 8000 against 9000 shows
     * the up arrow, equal values clear the image, and a higher count shows the down arrow.
     */
    protected final void updateCounts(ScanCounts counts) {
        int count1 = counts.firstCount;
        int count2 = counts.secondCount;
        int count3 = counts.firstCompareCount;
        int count4 = counts.secondCompareCount;
        countText1.setText(String.valueOf(count1));
        countText2.setText(String.valueOf(count2));
        countText3.setText(String.valueOf(count3));
        countText4.setText(String.valueOf(count4));
        if (count1 < count3) {
            arrowImage1.setImageResource(R.drawable.arrow_up);
        } else if (count1 == count3) {
            arrowImage1.setImageDrawable(null);
        } else {
            arrowImage1.setImageResource(R.drawable.arrow_down);
        }
        if (count2 < count4) {
            arrowImage2.setImageResource(R.drawable.arrow_up);
        } else if (count2 == count4) {
            arrowImage2.setImageDrawable(null);
        } else {
            arrowImage2.setImageResource(R.drawable.arrow_down);
        }
    }

    @Override
    public final void onScanStarted() {
    }

    @Override
    public final void onScanBusy() {
    }

    @Override
    public final void onScanFailed() {
    }

    // 列表
    List group1Items, group2Items, group3Items, group4Items, group5Items;
    List group1Sources, group2Sources, group3Sources, group4Sources, group5Sources;



    /**
     * Every list is null-checked and cleared in place, so any holder of the same list reference
     * sees it empty too.
     */
    public final void clearLists() {
        if (group1Items != null) {
            group1Items.clear();
        }
        if (group2Items != null) {
            group2Items.clear();
        }
        if (group3Items != null) {
            group3Items.clear();
        }
        if (group4Items != null) {
            group4Items.clear();
        }
        if (group5Items != null) {
            group5Items.clear();
        }
        if (group1Sources != null) {
            group1Sources.clear();
        }
        if (group2Sources != null) {
            group2Sources.clear();
        }
        if (group3Sources != null) {
            group3Sources.clear();
        }
        if (group4Sources != null) {
            group4Sources.clear();
        }
        if (group5Sources != null) {
            group5Sources.clear();
        }
    }

    /**
     * Shows the selected count out of the total, the size of all source items, and the selected
     * megabytes. Both group lists must be non-null.
     */
    public final void refreshGroup1() {
        String countStr = getString(R.string.appcatches_item_count, String.valueOf(countSelected(group1Items)),
                String.valueOf(group1Items.size()));
        group1CountText.setText(countStr);
        String sizeStr = getString(R.string.appcatches_item_size_mb, String.valueOf(sumAllMb(group1Sources)));
        group1SizeText.setText(sizeStr);
        group1MbText.setText(sumSelectedMb(group1Items) + "M");
    }

    public final void refreshGroup2() {
        String counStr = getString(R.string.residue_item_count, String.valueOf(countSelected(group2Items)), String.valueOf(group2Items.size()));
        group2CountText.setText(counStr);
        String sizeStr = getString(R.string.residue_item_size_mb, String.valueOf(sumAllMb(group2Sources)));
        group2SizeText.setText(sizeStr);
        group2MbText.setText(sumSelectedMb(group2Items) + "M");
    }

    /**
     * Groups 3 to 5 show the unselected count instead. For example, 10 items with 4 selected reads
     * 4 of 10 in groups 1 and 2 but 6 of 10 here.
     */
    public final void refreshGroup3() {
        String countStr = getString(R.string.junk_item_count, String.valueOf(countUnselected(group3Items)), String.valueOf(group3Items.size()));
        group3CountText.setText(countStr);
        String sizeStr = getString(R.string.junk_item_size_mb, String.valueOf(sumAllMb(group3Sources)));
        group3SizeText.setText(sizeStr);
        group3MbText.setText(sumSelectedMb(group3Items) + "M");
    }

    public final void refreshGroup4() {
        String countStr = getString(R.string.tempfiles_item_count, String.valueOf(countUnselected(group4Items)), String.valueOf(group4Items.size()));
        group4CountText.setText(countStr);
        String allStr = getString(R.string.tempfiles_item_size_mb, String.valueOf(sumAllMb(group4Sources)));
        group4SizeText.setText(allStr);
        group4MbText.setText(sumSelectedMb(group4Items) + "M");
    }

    public final void refreshGroup5() {
        String countStr = getString(R.string.sd_cache_item_count, String.valueOf(countUnselected(group5Items)), String.valueOf(group5Items.size()));
        group5CountText.setText(countStr);
        String allStr = getString(R.string.sd_cache_item_size_mb, String.valueOf(sumAllMb(group5Sources)));
        group5SizeText.setText(allStr);
        group5MbText.setText(sumSelectedMb(group5Items) + "M");
    }

    double sizeMb1, sizeMb2, sizeMb3, sizeMb4, sizeMb5;
    /**
     * Bytes of found but unselected items, reduced by applyPendingSizes and zeroed by
     * resetResults.
     */
    long remainingSize;

    /**
     * Adds each selected wrapper's length, not the wrapped item's size, and converts the sum to
     * megabytes.
     */
    private static double sumSelectedMb(List list) {
        long l = 0;
        CleanItemInfo itemInfo;
        long length;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            itemInfo = (CleanItemInfo) iterator.next();
            if (itemInfo.info.selected) {
                length = itemInfo.length;
                l = l + length;
            }
        }
        return SizeFormatter.getInstance().convert(l, SizeUnit.MB);
    }

    /**
     * Adds every item's size whatever its selection, giving the whole size of a group.
     */
    static double sumAllMb(List list) {
        long l = 0;
        CacheItem item;
        long size;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            item = (CacheItem) iterator.next();
            size = item.size;
            l = l + size;
        }
        return SizeFormatter.getInstance().convert(l, SizeUnit.MB);
    }

    /**
     * Reads the selection from each wrapper's info item; works like countUnselectedItems but over
     * CleanItemInfo.
     */
    private static int countUnselected(List list) {
        int i = list.size();
        CleanItemInfo itemInfo;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            itemInfo = (CleanItemInfo) iterator.next();
            if (itemInfo.info.selected) {
                i = i - 1;
            }
        }
        return i;
    }

    private static int countSelected(List list) {
        int i = 0;
        CleanItemInfo itemInfo;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            itemInfo = (CleanItemInfo) iterator.next();
            if (itemInfo.info.selected) {
                i = i + 1;
            }
        }
        return i;
    }

    boolean scanPaused = false;

    /**
     * Posts the same runnable as onScanFinish, with true marking the start of loading.
     */
    @Override
    public final void onScanStart() {
        runOnUiThread(new ConfigLoadUiRunnable(this, true));
    }

    protected final void fillRandomCounts() {
        // nextInt(2500) returns 0 to 2499, so each value falls between 7500 and 9999. The arrows
        // then follow the same rules as updateCounts.
        int num = new Random().nextInt(2500) + 7500;
        int num2 = new Random().nextInt(2500) + 7500;
        int num3 = new Random().nextInt(2500) + 7500;
        int num4 = new Random().nextInt(2500) + 7500;
        countText1.setText(new StringBuilder(String.valueOf(num)).toString());
        countText2.setText(new StringBuilder(String.valueOf(num2)).toString());
        countText3.setText(new StringBuilder(String.valueOf(num3)).toString());
        countText4.setText(new StringBuilder(String.valueOf(num4)).toString());
        if (num < num3) {
            arrowImage1.setImageResource(R.drawable.arrow_up);
        } else if (num == num3) {
            arrowImage1.setImageDrawable(null);
        } else {
            arrowImage1.setImageResource(R.drawable.arrow_down);
        }
        if (num2 < num4) {
            arrowImage2.setImageResource(R.drawable.arrow_up);
        } else if (num2 == num4) {
            arrowImage2.setImageDrawable(null);
        } else {
            arrowImage2.setImageResource(R.drawable.arrow_down);
        }
    }

    @Override
    public final void onScanFinish() {
        runOnUiThread(new ConfigLoadUiRunnable(this, false));
    }

    @Override
    public final void onCleanFinish() {
        runOnUiThread(new ConfigLoadUiRunnable(this, false));
    }

    /**
     * Key code 4 is KEYCODE_BACK and 84 is KEYCODE_SEARCH. Before the clean is done, back opens
     * ActFlash, finishes this activity and then passes the key to the superclass. Every other key
     * goes straight to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKey = true;
        // once cleaning is done, the back and search keys are consumed here
        if (keyCode == 4) {
            if (!cleanDone) {
                Intent intent = new Intent(this, ActFlash.class);
                startActivity(intent);
                finish();
                isKey = super.onKeyDown(keyCode, event);
            }
        } else if (keyCode != 84 || !cleanDone) {
            isKey = super.onKeyDown(keyCode, event);
        }
        return isKey;
    }
}
