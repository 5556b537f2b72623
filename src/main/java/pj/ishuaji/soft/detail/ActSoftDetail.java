/*
 * Activity showing one software item's detail page and its download button. onCreate reads the
 * softid extra and asks SoftDetailController to load it. The controller's results come back
 * through showLoading, showResult and showError, and each of these posts a task to the UI thread.
 * The DownloadManager callbacks filter events down to this item's id and the soft task type, then
 * likewise post UI tasks that update the button. bindDetail fills the page once soft holds the
 * detail, and onClick handles opening, installing, or starting and pausing the download.
 */
package pj.ishuaji.soft.detail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.seltavex.framework.download2.DownloadObserver;
import cn.seltavex.framework.install.AppManagerImpl;
import cn.seltavex.framework.shell.RootShell;
import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.view.OneShotGallery;

import co.jaldera.gamecenter.utils.TipHelper;

import framework.view.DownloadButton;
import framework.view.DownloadState;
import framework.view.dialog.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.DownloadTaskFactory;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.detail.ActFullScreen;
import pj.ishuaji.game.download.ActDownloadGame;
import pj.ishuaji.game.download.DownloadUtil;

// //////////////////////////////////
//
//     软件详情页
//
// //////////////////////////////////
public class ActSoftDetail extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, DownloadObserver, SoftDetailView {
    DownloadManager downloadManager;
    SoftApplication application;
    SoftDetailController presenter;

    LinearLayout galleryContainer;
    DownloadButton downloadButton;

    /**
     * maxDescriptionLength caps the preview text that bindDetail shows; a longer description is
     * cut to that many characters and followed by an ellipsis.
     */
    Boolean showFullDescription = true;
    int maxDescriptionLength = 100;
    /**
     * Holds the loaded detail. The download callbacks check it for null, so events that arrive
     * before loading ends are dropped.
     */
    SoftDetailInfo soft = null;
    String description = null;
    String shortDescription = null;
    int currentIndex = 0;
    boolean isPaused = false;
    boolean isLoaded = false;
    /**
     * Handler bound to the looper of the thread that constructs the activity; bindDetail uses it
     * to run installChecker 500 ms later during a fast install.
     */
    Handler handler = new Handler();
    Runnable installChecker = new InstallStatePoller(this);

    /**
     * One bar per screenshot under the gallery; onItemSelected paints the selected bar #66cc33 and
     * the rest #585858.
     */
    ArrayList indicatorViews;

    // Fills the page with the loaded detail and sets up the gallery, description and download button
    static void bindDetail(ActSoftDetail detail) {
        // Precondition: detail.soft and detail.presenter must already be set, because every value
        // below is read from them.
        ImageView icon = (ImageView) detail.findViewById(2131165682);
        TextView nameView = (TextView) detail.findViewById(2131165684);
        TextView versionView = (TextView) detail.findViewById(2131165685);
        SoftDetailController presenter = detail.presenter;
        String iconUrl = detail.soft.ip;
        // A cached icon is set directly and its tag cleared; otherwise presenter.config.loadImage
        // fills the view.
        if (presenter.config.isCached(iconUrl)) {
            icon.setTag(null);
            icon.setImageBitmap(presenter.config.getBitmap(iconUrl, false, -1));
        } else {
            presenter.config.loadImage(iconUrl, icon, false, -1);
        }
        nameView.setText(detail.soft.name);
        versionView.setText(detail.soft.version);
        TextView sizeView = (TextView) detail.findViewById(2131165686);
        TextView countView = (TextView) detail.findViewById(2131165688);
        detail.findViewById(2131165683);
        sizeView.setText(detail.soft.fileSize);
        countView.setText(String.valueOf(detail.soft.downloadCount));
        TextView categoryView = (TextView) detail.findViewById(2131165690);
        TextView updateTimeView = (TextView) detail.findViewById(2131165691);
        TextView compatibilityView = (TextView) detail.findViewById(2131165692);
        categoryView.setText(detail.soft.tagLine);
        updateTimeView.setText(detail.soft.updateTime);
        compatibilityView.setText(detail.soft.language);
        detail.findViewById(2131165693).setVisibility(View.VISIBLE);
        detail.findViewById(2131165694).setVisibility(View.VISIBLE);
        detail.findViewById(2131165695).setVisibility(View.VISIBLE);
        detail.findViewById(2131165696).setVisibility(View.VISIBLE);
        detail.findViewById(2131165697).setVisibility(View.VISIBLE);
        detail.findViewById(2131165698).setVisibility(View.VISIBLE);

        // The gallery starts near the middle of the adapter's count, offset by the number of
        // screenshots. For example, if the adapter reports 1000 items and there are 4 screenshots,
        // the selection is 500 + 4 - 3 = 501.
        ScreenshotAdapter adapter = new ScreenshotAdapter(detail, detail.soft.imagePaths);
        OneShotGallery gallery = (OneShotGallery) detail.findViewById(2131165678);
        gallery.setAdapter(adapter);
        gallery.setSpacing(20);
        gallery.setSelection(adapter.getCount() / 2 + detail.soft.imagePaths.size() - 3);
        gallery.setOnItemClickListener(detail);

        // indicators together take two thirds of the screen width
        int[] screenSize = new int[2];
        DisplayMetrics metrics = new DisplayMetrics();
        presenter.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenSize[0] = metrics.widthPixels;
        screenSize[1] = metrics.heightPixels;
        // Each bar gets an equal share of that width, or 0 when there are no screenshots, which
        // avoids a division by zero. A 1080 px wide screen with 4 screenshots gives 720 / 4 = 180
        // px per bar; each bar is 8 px tall with a 5 px right margin.
        int indicatorsWidth = screenSize[0] * 2 / 3;
        int indicatorWidth = detail.soft.imagePaths.size() != 0 ? indicatorsWidth / detail.soft.imagePaths.size() : 0;
        detail.galleryContainer = (LinearLayout) detail.findViewById(2131165679);
        detail.indicatorViews = new ArrayList<>();
        // Bars are built only when there are screenshots. The first bar starts in the highlight
        // colour and the others in grey until a selection arrives.
        if (detail.soft.imagePaths.size() != 0 && detail.soft.imagePaths != null) {
            for (int i = 0; i < detail.soft.imagePaths.size(); i++) {
                View indicator = new View(detail);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorWidth, 8);
                params.rightMargin = 5;
                indicator.setLayoutParams(params);
                indicator.setBackgroundColor(Color.parseColor("#585858"));
                detail.galleryContainer.addView(indicator);
                detail.indicatorViews.add(indicator);
            }
            ((View) detail.indicatorViews.get(0)).setBackgroundColor(Color.parseColor("#66cc33"));
        }
        // Listens only once the bars exist, as a selection repaints them.
        gallery.setOnItemSelectedListener(detail);

        TextView descriptionView = (TextView) detail.findViewById(2131165680);
        TextView moreView = (TextView) detail.findViewById(2131165681);
        SoftDetailInfo info = detail.soft;
        // A few HTML entities and br tags are replaced with plain characters or newlines. Text
        // longer than maxDescriptionLength shows its first 100 characters plus an ellipsis. The
        // more link is hidden when nothing is cut or when there is no description.
        if (info.description != null && info.description.length() != 0) {
            detail.description = info.description.replace("&gt;", ">").replace("&apos;", "'").replace("&quot;", "\"").replace("<br/>", "\n")
                    .replace("&nbsp;", "\n");
            descriptionView.setText(Html.fromHtml(detail.description));
            if (detail.description.length() > detail.maxDescriptionLength) {
                descriptionView.setText(detail.description.substring(0, detail.maxDescriptionLength) + "... ...");
            } else {
                descriptionView.setText(detail.description);
                moreView.setVisibility(View.GONE);
            }
        } else {
            descriptionView.setText("暂无介绍。");
            moreView.setVisibility(View.GONE);
        }
        // The listener is attached even when the more link is hidden.
        moreView.setOnClickListener(new SummaryToggleListener(detail, descriptionView, moreView));

        ((Button) detail.findViewById(R.id.detail_bottom_favorite)).setOnClickListener(detail);
        // The button starts as a download button at progress 100 with fore state 0; the checks
        // below override this for an installed app or an existing task.
        detail.downloadButton = (DownloadButton) detail.findViewById(R.id.detail_bottom_download);
        detail.downloadButton.setOnClickListener(detail);
        detail.downloadButton.setStateImg(2130838207);
        detail.downloadButton.setText("下载");
        detail.downloadButton.setProgress(100);
        detail.downloadButton.setProgressFore(0);
        SoftDetailInfo soft = detail.soft;
        // setProgressFore is given 4 together with the open text, 3 with the install text, 1 while
        // downloading and 2 when paused.
        if (detail.presenter.isInstalled(soft)) {
            detail.downloadButton.setProgreesVisibility(true);
            detail.downloadButton.setProgress(100);
            detail.downloadButton.setText("打开");
            detail.downloadButton.setStateImg(2130838208);
            detail.downloadButton.setStateVisibility(true);
            detail.downloadButton.setProgressFore(4);
        }
        // An existing task refines the state in this order. Installed wins first. Next, a
        // completed download in fast install mode, with a package name, on a rooted device shows
        // the installing text and starts polling. After that, complete, downloading and paused
        // each get their own text and fore state.
        DownloadTask task = detail.downloadManager.getTask(soft.id, TaskType.Soft);
        if (task != null) {
            if (detail.presenter.isInstalled(soft)) {
                detail.downloadButton.setProgreesVisibility(true);
                detail.downloadButton.setProgress(100);
                detail.downloadButton.setText("打开");
                detail.downloadButton.setStateImg(2130838208);
                detail.downloadButton.setStateVisibility(true);
                detail.downloadButton.setProgressFore(4);
            } else if (task.status == DownloadStatus.Complete
                    && SharedPrefsSettings.getInstance(SoftApplication.instance2).isFastInstallMode() && soft.packageName != null
                    && soft.packageName.length() > 0 && RootShell.getInstance().isRooted()) {
                // Fast install hides the progress and state images and posts installChecker to run
                // after 500 ms.
                detail.downloadButton.setText("正在安装...");
                detail.downloadButton.setProgreesVisibility(false);
                detail.downloadButton.setStateVisibility(false);
                detail.handler.postDelayed(detail.installChecker, 500L);
            } else if (task.status == DownloadStatus.Complete) {
                detail.downloadButton.setProgreesVisibility(true);
                detail.downloadButton.setProgress(100);
                detail.downloadButton.setText("安装");
                detail.downloadButton.setStateImg(2130838207);
                detail.downloadButton.setStateVisibility(true);
                detail.downloadButton.setProgressFore(3);
            } else if (task.status == DownloadStatus.Downloading) {
                detail.downloadButton.setState(DownloadState.Downloading);
                detail.downloadButton.setText("暂停");
                // The percentage is computed in long arithmetic before the cast; 25,000,000 of
                // 100,000,000 bytes gives 25. A zero total yields 0 instead of dividing by zero.
                int progress = task.totalBytes != 0L ? (int) (task.downloadedBytes * 100L / task.totalBytes) : 0;
                detail.downloadButton.setProgress(progress);
                detail.downloadButton.setProgressFore(1);
            } else if (task.status == DownloadStatus.Pause) {
                detail.downloadButton.setState(DownloadState.Pause);
                detail.downloadButton.setText("继续");
                int progress = task.totalBytes != 0L ? (int) (task.downloadedBytes * 100L / task.totalBytes) : 0;
                detail.downloadButton.setProgress(progress);
                detail.downloadButton.setProgressFore(2);
            }
        }
    }

    @Override
    public final void showLoading() {
        // Each view callback only posts a task through runOnUiThread, which runs the task at once
        // when already on the UI thread and queues it otherwise.
        runOnUiThread(new ShowContentTask(this));
    }

    @Override
    public final void showResult(String jsonStr) {
        runOnUiThread(new ParseDetailTask(this, jsonStr));
    }

    @Override
    public final void showError(LoadError error) {
        runOnUiThread(new ShowLoadErrorTask(this, error));
    }

    @Override
    public final void onStart(DownloadTask task) {
        // Download events count only for this item's id with the soft task type; any other event,
        // or any event before soft is loaded, is ignored.
        if (soft != null && task.id == soft.id
                && DownloadManager.typeOf(task) == TaskType.Soft) {
            runOnUiThread(new StartDownloadTask(this));
        }
    }

    @Override
    public final void onProgress(DownloadTask task) {
        if (task != null && soft != null && task.id == soft.id
                && DownloadManager.typeOf(task) == TaskType.Soft) {
            // Progress events post a PauseStateTask carrying the task, while onPause posts a
            // DownloadProgressUpdater; each one updates the button on the UI thread.
            runOnUiThread(new PauseStateTask(this, task));
        }
    }

    @Override
    public final void onComplete(DownloadTask task) {
        if (task != null && soft != null && task.id == soft.id
                && DownloadManager.typeOf(task) == TaskType.Soft) {
            // A finished download posts InstallTask to the UI thread.
            runOnUiThread(new InstallTask(this));
        }
    }

    @Override
    public final void onError(DownloadTask task) {
        if (soft != null && task.id == soft.id && DownloadManager.typeOf(task) == TaskType.Soft) {
            runOnUiThread(new DownloadFailedTask(this));
        }
    }

    @Override
    public final void onPause(DownloadTask task) {
        if (task != null && soft != null && task.id == soft.id
                && DownloadManager.typeOf(task) == TaskType.Soft) {
            runOnUiThread(new DownloadProgressUpdater(this, task));
        }
    }

    /**
     * Cancellation is not reflected on the button.
     */
    @Override
    public final void onCancel(DownloadTask task) {
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Views are matched by id. The back area and the more button both finish the page with the
        // same exit animation, and the rocket icon opens ActDownloadGame.
        switch (v.getId()) {
            case 2131166294: // layout_top
                this.finish();
                overridePendingTransition(2130968609, 2130968612);
                break;
            case 2131166295: // top_more
                this.finish();
                overridePendingTransition(2130968609, 2130968612);
                break;
            case R.id.icon_rocket:
                intent = new Intent();
                intent.setClass(this, ActDownloadGame.class);
                startActivity(intent);
                overridePendingTransition(2130968610, 2130968611);
                break;
            case 2131165673:
                // reload the page by restarting this activity
                if (presenter.network.isAvailable()) {
                    presenter.activity.startActivity(presenter.activity.getIntent());
                    presenter.activity.finish();
                    presenter.activity.overridePendingTransition(0, 0);
                }
                break;
            case R.id.detail_bottom_favorite:
                // The favorite button has a listener, but this case does nothing.
                break;
            case R.id.detail_bottom_download:
                // For an installed app, it launches the package's entry without animation if
                // PackageManager returns a launch intent. It then shows the download toast with -2
                // in either case.
                if (presenter.isInstalled(soft)) {
                    String packageName = soft.packageName;
                    PackageManager packageManager = presenter.activity.getPackageManager();
                    Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                    if (launchIntent != null) {
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        presenter.activity.startActivity(launchIntent);
                        presenter.activity.overridePendingTransition(0, 0);
                    }
                    DownloadUtil.showDownloadToast(this, TaskType.Soft, soft.name, -2);
                    break;
                } else {
                    // A completed task counts as downloaded only while its file still exists. If
                    // the file is missing, the task is deleted, and the branch below saves a new
                    // one.
                    boolean isDownloaded = false;
                    DownloadTask task = downloadManager.getTask(soft.id, TaskType.Soft);
                    if (task != null && task.status == DownloadStatus.Complete) {
                        File f = new File(task.filePath);
                        if (f.exists()) {
                            isDownloaded = true;
                        } else {
                            downloadManager.deleteTaskAndNotify(soft.id, TaskType.Soft);
                        }
                    }
                    if (isDownloaded) {
                        AppManagerImpl.getInstance(this).install(soft.apkPath);
                    } else {
                        // FrameworkConfig is initialised before the check that external storage is
                        // mounted; without storage, only a toast is shown.
                        FrameworkConfig.init(presenter.app);
                        if (FrameworkConfig.isSdCardMounted()) {
                            TaskType type = TaskType.Soft;
                            TipHelper.show(this, true, false, 2130837897);
                            // The task is saved and then read back, and its status picks the
                            // action: a downloading task is paused, while a paused, waiting or
                            // failed one is started. The button text and fore state follow each
                            // branch.
                            downloadManager.saveTask(DownloadTaskFactory.createTask(soft.id, soft.name, soft.apkPath, soft.downloadUrl, soft.ip, type, soft.packageName, "" + soft.sourceId));
                            DownloadTask downloadTask = downloadManager.getTask(soft.id, type);
                            if (downloadTask.status == DownloadStatus.Downloading) { // Downloading
                                downloadButton.setText("暂停");
                                downloadButton.setProgreesVisibility(true);
                                downloadButton.setStateImg(2130838209);
                                downloadButton.setStateVisibility(true);
                                downloadManager.pauseTask(soft.id, type);
                                downloadButton.setProgressFore(1);
                            } else if (downloadTask.status == DownloadStatus.Pause) {// Pause
                                downloadButton.setText("继续");
                                downloadButton.setProgreesVisibility(true);
                                downloadButton.setStateImg(2130838206);
                                downloadButton.setStateVisibility(true);
                                downloadManager.startTask(soft.id, type);
                                downloadButton.setProgressFore(2);
                            } else if (downloadTask.status == DownloadStatus.Waiting) { // Waiting
                                downloadButton.setProgreesVisibility(false);
                                downloadButton.setText("正在忙碌...");
                                downloadButton.setStateVisibility(false);
                                downloadManager.startTask(soft.id, type);
                            } else if (downloadTask.status == DownloadStatus.Error) { // Error
                                downloadButton.setText("正在忙碌...");
                                downloadButton.setStateVisibility(false);
                                downloadButton.setProgreesVisibility(false);
                                downloadManager.startTask(soft.id, type);
                            }
                        } else {
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(this, "请检查是否插入sd卡", 0).show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first, because every findViewById below and in bindDetail depends on
        // it.
        this.setContentView(2130903126);

        presenter = new SoftDetailController(this, this);

        application = SoftApplication.instance2;
        // The DownloadManager comes from SoftApplication.getDownloadManager. This activity is
        // registered as a listener in onResume and removed in onDestroy.
        downloadManager = application.getDownloadManager();

        View topBack = findViewById(R.id.layout_top);
        topBack.setVisibility(View.VISIBLE);
        topBack.setOnClickListener(this);

        View topMore = findViewById(R.id.top_more);
        topMore.setOnClickListener(this);

        TextView toptitle = (TextView) findViewById(R.id.top_title);
        toptitle.setText("软件详情");
        toptitle.setTextColor(Color.parseColor("#ffffff"));

        View rocket = findViewById(R.id.icon_rocket);
        rocket.setOnClickListener(this);
        float density = getResources().getDimension(2131427391);

        Bundle bundle = getIntent().getExtras();
        // The softid extra is read as a long, which defaults to 0 when absent, and is narrowed to
        // int before loadDetail.
        int softId = (int) bundle.getLong("softid");
        presenter.loadDetail(softId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        downloadManager.removeListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The screenshot index wraps by the number of images, so position 6 with 4 images opens
        // image 2. The image list is handed to SoftApplication through setInstalledList after
        // ActFullScreen is started.
        int index = position % soft.imagePaths.size();
        Intent intent = new Intent(this, ActFullScreen.class);
        intent.putExtra("position", index);
        intent.putExtra("isClear", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        SoftApplication.instance2.setInstalledList(soft.imagePaths);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The same wrap picks the highlighted bar. Every bar is reset to grey first, then the
        // selected one is painted; for example, position 5 with 3 bars lights bar 2.
        int index = position % this.indicatorViews.size();
        for (int i = 0; i < this.indicatorViews.size(); i++) {
            ((View) this.indicatorViews.get(i)).setBackgroundColor(Color.parseColor("#585858"));
        }
        ((View) this.indicatorViews.get(index)).setBackgroundColor(Color.parseColor("#66cc33"));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. Back closes the page and consumes the key, while other keys
        // go to the default handling.
        if (keyCode == 4) {
            this.overridePendingTransition(0, 0);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        downloadManager.addListener(this);
    }

    @Override
    public void finish() {
        // Applies the exit animation on every finish, including the paths in onClick and
        // onKeyDown.
        super.finish();
        overridePendingTransition(2130968609, 2130968612);
    }


}
