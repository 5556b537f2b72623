/*
 * Activity that shows two lists, downloads in progress and finished downloads, fed by a
 * DownloadController. The controller loads both lists on worker threads and reports back through
 * the DownloadListener methods here. Each of those methods looks up its views and posts a Runnable
 * to the main-thread handler, because views may only be changed on the UI thread. Lists reload in
 * onCreate, onResume, four seconds after onStart, after a task dialog is confirmed, and on most
 * download manager events. The controller is registered on creation and removed in onDestroy.
 */
package pj.ishuaji.downloading;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.seltavex.framework.download.DownloadTask;
import framework.view.DownloadTaskDialog;
import framework.view.dialog.BaseActivity;

import java.util.List;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;

/**
 * 下载管理面板
 */
public final class ActDownloading extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, DownloadListener
{
    /**
     * 主线程消息处理
     */
    private final Handler handler = new Handler();

    /**
     * 下载窗口控制器
     */
    DownloadController controller;

    /**
     * The top and bottom bars both close the screen through onClick.
     */
    private View topButton;

    private View bottomButton;

    /**
     * 清除所有下载任务的新任务标记
     */
    private static void clearNewMarks()
    {
        // Locks the list returned by getAll, the same call LoadDownloadingTask locks on while
        // building the running list.
        final List tasks = SoftApplication.instance2.getDownloadManager().getAll();
        synchronized (tasks)
        {
            for (DownloadTask task : (List<DownloadTask>) tasks)
            {
                task.unread = false;
            }
        }
    }

    @Override
    // 没有已完成项时清空已完成列表
    public final void onStart2()
    {
        // Every callback is skipped once the activity is finishing, so no view work is queued for
        // a closing screen.
        if (!isFinishing())
        {
            final View progressContainer = findViewById(R.id.completed_list_container);
            final ListView downloadingList = (ListView) findViewById(R.id.completed_list);
            // Runs on a loader's worker thread, so only view lookups happen here and the changes
            // themselves go to the handler.
            handler.post(new ClearListTask(this, downloadingList, progressContainer));
        }
    }

    @Override
    // 下载列表初始化
    public final void onLoaded(final List runningItems)
    {
        if (!isFinishing())
        {
            final View containerView = findViewById(R.id.downloading_list_container);
            final ListView downloadingList = (ListView) findViewById(R.id.downloading_list);
            final DownloadingAdapter adapter = new DownloadingAdapter(this, runningItems);
            final TextView downloadCountLabel = (TextView) containerView.findViewById(R.id.downloading_list_header);
            // The header shows the running count: three running items format the downloading label
            // with "3".
            final String labelText = getString(R.string.downloading_label, String.valueOf(runningItems.size()));
            // downloading_empty_view is the empty-state view; ShowListTask hides it and shows the
            // downloading container.
            final View progressContainer = findViewById(R.id.downloading_empty_view);
            handler.post(new ShowListTask(this, downloadCountLabel, labelText, downloadingList, adapter, containerView, progressContainer));
        }
    }

    /**
     * Called when a row of the completed list is tapped. Opens the item's detail page. If the
     * item's task still exists in the manager, it also clears the task's unread mark and reloads
     * the completed list.
     */
    public final void openDownload(final DownloadItem downloadItem)
    {
        controller.openDetail(downloadItem);
        DownloadTask t = downloadItem.toTask(SoftApplication.instance2.getDownloadManager());
        if (t != null)
        {
            t.unread = false;
            controller.loadCompleted();
        }
    }

    @Override
    // 没有下载中项时隐藏下载列表
    public final void onDownloadingEmpty()
    {
        if (!isFinishing())
        {
            // Hides the downloading container and detaches its adapter; the empty-state view is
            // left to onAllEmpty.
            final View downloadingList = findViewById(R.id.downloading_list_container);
            final ListView progressContainer = (ListView) findViewById(R.id.downloading_list);
            handler.post(new HideListTask(this, downloadingList, progressContainer));
        }
    }

    @Override
    // 已完成列表初始化
    public final void onUpdated(final List items)
    {
        if (!isFinishing())
        {
            final View containerView = findViewById(R.id.completed_list_container);
            final ListView downloadList = (ListView) findViewById(R.id.completed_list);
            final SimpleItemAdapter adapter = new SimpleItemAdapter(this, items);
            final View progressContainer = findViewById(R.id.downloading_empty_view);
            // Puts the finished items in a new SimpleItemAdapter, shows the completed container
            // and hides the empty-state view.
            handler.post(new ShowAdapterTask(this, downloadList, adapter, containerView, progressContainer));
        }
    }

    @Override
    // 两个列表都为空时显示空视图
    public final void onAllEmpty()
    {
        if (!isFinishing())
        {
            final View downloadingList = findViewById(R.id.completed_list_container);
            final ListView progressView = (ListView) findViewById(R.id.completed_list);
            final View downListView = findViewById(R.id.downloading_list_container);
            final ListView downList = (ListView) findViewById(R.id.downloading_list);
            final View progressContainer = findViewById(R.id.downloading_empty_view);
            // Hides both list containers, detaches both adapters and shows downloading_empty_view.
            // Argument order matters, because ShowEmptyTask shows only its last view.
            handler.post(new ShowEmptyTask(this, downloadingList, progressView, downListView, downList, progressContainer));
        }
    }

    @Override
    // 刷新适配器
    public final void onError()
    {
        if (!isFinishing())
        {
            // Reached from the controller's onProgress on each progress report. Existing rows are
            // redrawn with fresh statuses and percentages instead of rebuilding the adapter.
            // Nothing is posted until the downloading list has an adapter.
            final ListView downloadingList = (ListView) findViewById(R.id.downloading_list);
            if (downloadingList != null)
            {
                final DownloadingAdapter adapter = (DownloadingAdapter) downloadingList.getAdapter();
                if (adapter != null)
                {
                    handler.post(new NotifyAdapterTask(this, adapter));
                }
            }
        }
    }

    @Override
    public final void onClick(final View v)
    {
        if ((v == topButton) || (v == bottomButton))
        {
            controller.finish();
        }
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Creating the controller registers it with the download manager; onDestroy undoes this
        // through unregister.
        this.controller = new DownloadController(this, this);
        final View view = getLayoutInflater().inflate(R.layout.act_downloading_frame, null);
        ((TextView) view.findViewById(R.id.remote_view)).setText(R.string.downloading_title);
        // The inflated frame gets the downloading title and a visible top bar before it becomes
        // the content view.
        view.findViewById(R.id.remote_top).setVisibility(View.VISIBLE);
        setContentView(view);
        topButton = findViewById(R.id.remote_top);
        topButton.setOnClickListener(this);
        bottomButton = findViewById(R.id.remote_bottom);
        bottomButton.setOnClickListener(this);
        // Clears the unread mark of every task from getAll before the first load starts.
        clearNewMarks();
        controller.refresh();
    }

    @Override
    protected final void onDestroy()
    {
        super.onDestroy();
        controller.unregister();
    }

    @Override
    public final void onItemClick(final AdapterView parent, final View view, final int position, final long id)
    {
        if (parent.getAdapter() != null)
        {
            // Both adapters return an item at each position, so the cast holds for either list.
            // Only rows of the completed list, which uses SimpleItemAdapter, also clear the unread
            // mark and reload that list.
            final DownloadItem item = (DownloadItem) ((Adapter) parent.getAdapter()).getItem(position);
            controller.openDetail(item);
            if (parent.getAdapter() instanceof SimpleItemAdapter)
            {
                DownloadTask t = item.toTask(SoftApplication.instance2.getDownloadManager());
                if (t != null)
                {
                    t.unread = false;
                    controller.loadCompleted();
                }
            }
        }
    }

    @Override
    // 弹出任务对话框
    public final boolean onItemLongClick(final AdapterView parent, final View view, final int position, final long id)
    {
        final DownloadItem item = (DownloadItem) ((Adapter) parent.getAdapter()).getItem(position);
        final DownloadManager downloadManager = SoftApplication.instance2.getDownloadManager();
        // No dialog opens when the item has no task in the manager. Confirming the dialog reloads
        // both lists through RefreshCallback. Returning true consumes the long press.
        final DownloadTask task = item.toTask(downloadManager);
        if (task != null)
        {
            final DownloadTaskDialog dialog = new DownloadTaskDialog(this, task, downloadManager);
            dialog.setListener(new RefreshCallback(this));
            dialog.show();
        }
        return true;
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Back is consumed and routed to the controller, so the activity closes without a
            // transition animation.
            controller.finish();
            return true;
        } else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected final void onNewIntent(final Intent intent)
    {
        super.onNewIntent(intent);
        // A re-delivered intent clears the unread marks again; the reload follows from onResume.
        clearNewMarks();
    }

    @Override
    protected final void onResume()
    {
        super.onResume();
        // Runs on each return to the foreground, in addition to the load started in onCreate on
        // first launch.
        controller.refresh();
    }

    @Override
    protected final void onStart()
    {
        super.onStart();
        // A separate thread sleeps four seconds and then reloads both lists, on top of the loads
        // from onCreate and onResume.
        new Thread(new DelayedRefreshTask(this)).start();
    }
}
