/*
 * Queued job that builds the completed-download list. It signals the view first, converts each
 * completed DownloadInfo with DownloadItem.fromDownload, and then reports either the list or an
 * empty state.
 */
package co.jaldera.gamecenter.view.manager;

import java.util.LinkedList;
import java.util.List;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadManager;

final class LoadCompleteTask extends QueuedTask {

    final DownloadPresenter presenter;

    LoadCompleteTask(DownloadPresenter presenter, TaskQueue queue) {
        super(queue);
        this.presenter = presenter;
    }

    @Override
    protected final void execute() {
        // presenter.view is read at each call, so once stop() has swapped it the results go to
        // DEFAULT5.
        presenter.view.showUuidEmptyError();

        LinkedList<DownloadItem> dataList = new LinkedList<DownloadItem>();
        List<DownloadInfo> tasks = DownloadManager.getInstance(
                presenter.context).getCompletedDownloads();

        for (DownloadInfo task : tasks) {
            DownloadItem item = DownloadItem.fromDownload(task);
            // Downloads that fromDownload cannot convert are skipped. With 3 completed downloads
            // and one returning null, 2 rows are shown; if none convert, showEmpty is called.
            if (item != null) {
                dataList.add(item);
            }
        }

        if (dataList.size() > 0) {
            presenter.view.showList(dataList);
        } else {
            presenter.view.showEmpty();
        }
    }
}
