/*
 * Downloads the resource named by a subclass's key into a directory the subclass chooses, and
 * reports success through a ResultCallback. fetch and getLocalPath derive the same path, so
 * getLocalPath tells where fetch writes. Loads run on one shared single-thread executor, so they
 * happen one at a time and off the caller's thread.
 */
package cn.seltavex.framework.download2;

import android.content.Context;

import cn.seltavex.framework.callback.ResultCallback;
import cn.seltavex.framework.util.SizeFormatter;

import java.io.File;

public abstract class CachedFileLoader {
    protected final Context context;

    public CachedFileLoader(Context context) {
        this.context = context;
    }

    protected abstract String getCacheKey();

    public final void fetch(ResultCallback callback) {
        final String pageUrl = getCacheKey();
        String fileName = SizeFormatter.getInstance().toFileName(pageUrl);
        // Joins with exactly one separator: a directory of "dir" or "dir/" both give "dir/" +
        // fileName.
        final String filePath = getDirectory().endsWith(File.separator) ? getDirectory() + fileName : getDirectory() + File.separator + fileName;

        // The shared executor is created on first use and then reused by every loader.
        if (DownloadExecutor.instance == null)
            DownloadExecutor.instance = new DownloadExecutor();
        DownloadExecutor executor = DownloadExecutor.instance;
        LoadTask task = new LoadTask(this, pageUrl, filePath, callback);
        executor.executor.execute(task);
    }

    protected abstract String getDirectory();

    public final String getLocalPath() {
        final String pageUrl = getCacheKey();
        String fileName = SizeFormatter.getInstance().toFileName(pageUrl);
        final String filePath = getDirectory().endsWith(File.separator) ? getDirectory() + fileName : getDirectory() + File.separator + fileName;
        return filePath;
    }
}
