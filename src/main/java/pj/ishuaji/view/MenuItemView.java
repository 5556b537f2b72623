/*
 * A menu list row that, for Dialog and DetailDialog beans, follows one download in the app's
 * DownloadManager. The task key is the hashCode of the bean's extra5, and the APK path is built
 * from its URL-encoded extra3. Each observer callback drops events for other ids or non-Dialog
 * task types. Each callback posts a small task to mainHandler, bound to the main looper, so view
 * changes run on the UI thread whatever thread reports the event. The static pendingTasks map
 * remembers titles whose download was started, so a row rebuilt for the same bean rejoins a
 * running download; detaching from the window unregisters the observer.
 */
package pj.ishuaji.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.HashMap;

import cn.seltavex.framework.download2.DownloadObserver;
import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;
import framework.install.AppInstaller;
import framework.shell.RootShell;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.StoragePaths;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.menu.MenuBean;
import pj.ishuaji.menu.MenuType;

/**
 * @class MenuItemView
 *
 * <p>A menu view.</p>
 * <p>Treated as an individual item on the menu list.</p>
 */
public class MenuItemView extends FrameLayout implements DownloadObserver {

    /**
     * Starts true; startDownload overwrites it with whether a non-failed task already existed.
     */
    private boolean downloading = true;
    /** True while the download waits (paused or queued), so no progress is shown. */
    boolean waiting = false;
    /**
     * Never null, because setOnEventListener ignores null and keeps this EMPTY default.
     */
    DownloadListener eventListener = DownloadListener.EMPTY;
    Context context;
    FrameworkConfig helper;
    Handler mainHandler;
    DownloadManager downloadManager;
    /**
     * Stays 0 until a Dialog or DetailDialog bean is applied, which for the two bean-less
     * constructors happens only in set_bean.
     */
    long taskId;
    String apkFileName;
    String taskName;
    String label;
    public boolean selected = false;

    /**A shared map for the pending tasks.**/
    static final HashMap pendingTasks = new HashMap();
    MenuBean bean;
    ProgressBar progressBar;
    ProgressBar secondaryProgressBar;
    TextView progressText;
    private SizeFormatter sizeFormatter;
    boolean initialized;

    private void postProgress(int progress){
        mainHandler.post(new ProgressVisibilityTask(this, progress));
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.menu_item, this, true);
        this.progressBar = (ProgressBar) this.findViewById(R.id.menu_item_progress);
        this.secondaryProgressBar = (ProgressBar) this.findViewById(R.id.menu_item_secondary_progress);
        this.progressText = (TextView) this.findViewById(R.id.menu_item_size);
        this.initialized = false;
        this.helper = FrameworkConfig.getInstance(context);
        // With the bean-less constructors bean is null here, so the task fields and label wait for
        // set_bean.
        if (this.bean != null) {
            if (this.bean.type == MenuType.Dialog || this.bean.type == MenuType.DetailDialog) {
                this.apkFileName = StoragePaths.apkDir + URLEncoder.encode(this.bean.getExtra3()) + ".apk";
                this.taskId = bean.getExtra5().hashCode();
                this.taskName = bean.getExtra5();
            }
            this.label = this.bean.getUrl(context);
        }
        this.context = context;

        this.mainHandler = new Handler(context.getMainLooper());
        // Must be assigned before the isDownloading check below, which reads the manager; the
        // application object has to be a SoftApplication for this cast.
        this.downloadManager = ((SoftApplication) context.getApplicationContext()).getDownloadManager();
        this.sizeFormatter = SizeFormatter.getDefault();
        if (bean != null && isDownloading() && MenuItemView.pendingTasks.get(bean.title) != null) {
            // startDownload stores each title mapped to itself, so this equals check holds
            // whenever such an entry exists.
            if (((String) pendingTasks.get(bean.title)).equals(bean.title)) startDownload();
        }

    }

    public MenuItemView(Context context) {
        super(context);
        init(context);
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MenuItemView(Context context, MenuBean bean) {
        super(context);
        this.bean = bean;
        init(context);
    }

    public final boolean startDownload() {
        // Captured before the new thread runs, so the return value says whether a non-failed task
        // already existed, not whether this call started one.
        this.downloading = isDownloading();
        new Thread(new StartDownloadTask(this)).start();
        pendingTasks.put(bean.title, bean.title);
        downloadManager.addListener(MenuItemView.this);
        return this.downloading;
    }
    
    /** Starts the paused download of this item again; a menu download has no checksum. */
    final void resumeTask(DownloadTask task) {
        this.waiting = false;
        downloadManager.startTask(task.id, TaskType.Dialog, null);
    }

    public final void stopListening(){
        // The observer is removed only while FrameworkConfig is ready and active; otherwise it
        // stays registered.
        if (this.helper.isReady() &&
            FrameworkConfig.isActive()) {
            downloadManager.removeListener(MenuItemView.this);
        }
    }

    @Override
	public final void onStart(DownloadTask downloadTask) {
        if (downloadTask.id != taskId || DownloadManager.typeOf(downloadTask) != TaskType.Dialog) return;
        // The multiplication is done in long before the cast. For example, 3,000,000 of 12,000,000
        // bytes gives 300,000,000 / 12,000,000 = 25, and a total of 0 gives 0 instead of dividing
        // by zero.
        int progress = (int) (downloadTask.totalBytes == 0 ? 0 :
                downloadTask.downloadedBytes * 100 / downloadTask.totalBytes);
        String dsize = sizeFormatter.format(downloadTask.downloadedBytes, SizeUnit.MB) + "";
        postProgress(progress);

    }

    @Override
	public final void onProgress(DownloadTask downloadTask) {
        final long mTaskId = downloadTask.id;
        if (mTaskId != taskId || DownloadManager.typeOf(downloadTask) != TaskType.Dialog) return;
        int progress = (int) (downloadTask.totalBytes == 0 ? 0 :
                downloadTask.downloadedBytes * 100 / downloadTask.totalBytes);
        String dsize = sizeFormatter.format(downloadTask.downloadedBytes, SizeUnit.MB) + "";
        postProgress(progress);
    }

    /**
     *
     * @return whether a download task for this item exists and has not failed
     */
    public final boolean isDownloading() {
        // A task in Error status counts as not downloading, so init and set_bean do not restart a
        // failed download.
        return (downloadManager.getTask(taskId, TaskType.Dialog) != null && downloadManager
                .getTask(taskId, TaskType.Dialog).status != DownloadStatus.Error);
    }

    @Override
    public final void onComplete(DownloadTask downloadTask) {
        final long mTaskId = downloadTask.id;
        if (mTaskId != taskId || DownloadManager.typeOf(downloadTask) != TaskType.Dialog ) return;
        // A null bean leaves apkId null, which sends the row to the plain completed state without
        // installing.
        String apkId = bean == null ? null : bean.getExtra3();
        final String path = downloadTask.filePath;
        // On a rooted device the row first goes to a paused state while AppInstaller installs the
        // file in the background, and ReadyCallback receives the outcome.
        if(RootShell.isRooted() && apkId!=null){
            mainHandler.post(new PauseStateTask(this));
            AppInstaller.getInstance(MenuItemView.this.context).installAsync(path, new ReadyCallback(this));
        }else{
            mainHandler.post(new CompleteStateTask(this));
        }
    }

    @Override
    public final void onError(DownloadTask downloadTask) {
        if (downloadTask.id != taskId || DownloadManager.typeOf(downloadTask) != TaskType.Dialog) return;
        mainHandler.post(new ShowFailedTask(this));
    }

    @Override
    public final void onPause(DownloadTask downloadTask) {
        if (downloadTask.id != taskId || DownloadManager.typeOf(downloadTask) != TaskType.Dialog) return;
        int progress = (int) (downloadTask.totalBytes == 0 ? 0 :
                downloadTask.downloadedBytes * 100 / downloadTask.totalBytes);
        String dsize = sizeFormatter.format(downloadTask.downloadedBytes, SizeUnit.MB) + "";
        // A pause is shown through NetworkCheckTask with the progress reached so far, not through
        // the normal progress update.
        mainHandler.post(new NetworkCheckTask(this, progress));
    }
    
    @Override
    public final void onCancel(DownloadTask downloadTask) {
        if (downloadTask.id != taskId || DownloadManager.typeOf(downloadTask) != TaskType.Dialog) return;
    	// A cancelled task moves the row into the waiting state rather than resetting it.
    	mainHandler.post(new ShowWaitingTask(this));
    }

    @Override
    protected void onDetachedFromWindow() {
    	super.onDetachedFromWindow();
        // Unregisters so the manager stops reporting to a view that has left the window.
        stopListening();
	}

	public void setOnEventListener(DownloadListener eventListener) {
        if (eventListener != null) this.eventListener = eventListener;
    }

    /**
     * bean must not be null, and context must already be set by a constructor because getUrl uses
     * it.
     */
    public void set_bean(MenuBean bean) {
        this.bean = bean;
        // For other bean types, apkFileName, taskId and taskName keep their previous values.
        if (this.bean.type == MenuType.Dialog || this.bean.type == MenuType.DetailDialog) {
            this.apkFileName = StoragePaths.apkDir + URLEncoder.encode(this.bean.getExtra3()) + ".apk";
            this.taskId = this.bean.getExtra5().hashCode();
            this.taskName = this.bean.getExtra5();
        }
        this.label = this.bean.getUrl(this.context);
        // Same rejoin step as in init, for a row that receives its bean after construction.
        if(isDownloading() && pendingTasks.get(bean.title)!=null){
            if(((String)pendingTasks.get(bean.title)).equals(bean.title)){
                startDownload();
            }
        }
    }
}
