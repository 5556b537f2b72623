package pj.ishuaji.view;

import cn.seltavex.framework.install.AppManagerImpl;

/**
 * Installs the downloaded file once its download completes.
 */
final class InstallFileListener implements DownloadListener {
    final StartDownloadTask task;
    private final String fileName;

    InstallFileListener(StartDownloadTask task, String fileName) {
        this.task = task;
        this.fileName = fileName;
    }

    @Override
    public final void onComplete() {
        AppManagerImpl.getInstance(task.view.context).install(this.fileName);
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onCancel() {
    }
}
