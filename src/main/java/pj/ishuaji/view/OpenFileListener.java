/*
 * DownloadListener that, on completion, passes the stored file path to AppInstaller's APK
 * installer launcher. Errors and cancellations do nothing.
 */
package pj.ishuaji.view;

import android.content.Context;

import framework.install.AppInstaller;

final class OpenFileListener implements DownloadListener {
    final DownloadReceiver receiver;
    private final Context context;
    private final String path;

    OpenFileListener(DownloadReceiver receiver, Context context,
            String path) {
        this.receiver = receiver;
        this.context = context;
        this.path = path;
    }

    @Override
    public final void onComplete() {
        AppInstaller.getInstance(context).launchApkInstaller(this.path);
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onCancel() {
    }
}
