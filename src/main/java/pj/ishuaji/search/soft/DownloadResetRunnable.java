/*
 * Handles a download-reset intent on a background thread. For software tasks it finds the result
 * whose app id matches the intent's data extra, sets it back to not downloaded, and posts
 * DownloadResetNotifier to the fragment's handler to redraw the list.
 */
package pj.ishuaji.search.soft;

import android.content.Intent;

import java.io.Serializable;

import pj.ishuaji.download.TaskType;

final class DownloadResetRunnable implements Runnable
{
    final DownloadEventHandler handler;
    private final Intent intent;
    
    DownloadResetRunnable(final DownloadEventHandler handler, final Intent intent) {
        super();
        this.handler = handler;
        this.intent = intent;
    }
    
    @Override
    public final void run() {
        final Serializable serializableExtra = this.intent.getSerializableExtra("_type");
        if (serializableExtra != null && serializableExtra instanceof TaskType && (TaskType)serializableExtra == TaskType.Soft) {
            // A missing extra yields -1, which then matches only an item whose app id is -1.
            final long longExtra = this.intent.getLongExtra("_data", -1L);
            if (this.handler.searchFragment.adapter != null) {
                for (final Object item : this.handler.searchFragment.adapter.getItems()) {
                    final SoftListBean softListBean = (SoftListBean) item;
                    if (softListBean.appId == longExtra) {
                        softListBean.status = DownloadStatus.Undownload;
                        // The redraw goes through the fragment's handler instead of running here,
                        // and the loop stops at the first match, so any later item with the same
                        // id keeps its status.
                        this.handler.searchFragment.handler.post((Runnable)new DownloadResetNotifier(this));
                        break;
                    }
                }
            }
        }
    }
}
