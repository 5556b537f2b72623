/*
 * Task queue for a CompleteTabFragment that loads completed downloads. It keeps a DownloadObserver
 * registered from construction until stop, so completion and error events trigger reloads of the
 * fragment.
 */
package co.jaldera.gamecenter.view.manager;

import android.content.Context;

import co.jaldera.framework.async.TaskQueue;

final class DownloadPresenter extends TaskQueue {

    Context context;
    DownloadListView view = DownloadListView.DEFAULT5;

    private DownloadObserver observer = null;

    DownloadPresenter(CompleteTabFragment fragment) {
        super(fragment);
        this.context = fragment.getActivity();
        this.view = fragment;

        if (observer != null)
            observer.unregister(context);
        observer = new DownloadObserver(view);
        observer.register(context);
    }

    @Override
    public final void stop() {
        super.stop();
        // Reset before unregistering, so tasks still reading view report to DEFAULT5 instead of
        // the stopped fragment.
        view = DownloadListView.DEFAULT5;

        if (observer != null)
            observer.unregister(context);
    }

    final void loadCompleteItems() {
        this.enqueue(new LoadCompleteTask(this, this));
    }

}
