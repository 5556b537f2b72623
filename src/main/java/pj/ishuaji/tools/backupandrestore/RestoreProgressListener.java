/*
 * Converts download progress counts into a whole percentage for the restore callback.
 */
package pj.ishuaji.tools.backupandrestore;

import cn.seltavex.framework.download2.ProgressListener;

final class RestoreProgressListener implements ProgressListener {
    final RestoreCallback callback;

    RestoreProgressListener(RestoreCallback restoreCallback) {
        this.callback = restoreCallback;
    }

    @Override // cn.seltavex.framework.download2.ProgressListener
    public final void onProgress(int total, int downloaded) {
        // The long multiply keeps large counts from overflowing int. Example: 150 of 400 gives
        // 15000 / 400 = 37. A total of 0 gives 0.
        int progress = total == 0 ? 0 : (int) ((downloaded * 100L) / total);
        this.callback.flow.launcher.callback.onDownloadProgress(progress);
    }
}
