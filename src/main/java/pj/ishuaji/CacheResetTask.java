/*
 * Resets the application's shared install and download state on whatever thread runs it. It drops
 * the pending install array and both busy flags, releases the installer, clears every download and
 * notification, and cleans the image cache only if one was created.
 */
package pj.ishuaji;

import cn.seltavex.framework.util.ImageCache;

import framework.install.AppInstaller;

final class CacheResetTask implements Runnable {
    final SoftApplication application;

    CacheResetTask(final SoftApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        this.application.tasks = null;
        this.application.busyA = false;
        this.application.busyB = false;
        AppInstaller.getInstance(this.application).release();
        this.application.downloader.clearAll();
        this.application.notifier.cancelAll();
        if (this.application.imageCache != null) {
            ImageCache.cleanup();
        }
    }
}
