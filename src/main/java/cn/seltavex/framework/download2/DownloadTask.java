/*
 * Runs one download described by a download-package record, writing into a ".tmp" file beside the
 * target and renaming it only when the byte count reaches the expected total. run first checks
 * that downloads are allowed, then skips the transfer entirely when an existing target matches the
 * expected MD5. Otherwise it resumes a surviving partial ".tmp" with an HTTP Range request, or
 * starts over with a plain GET. pause and cancel only set volatile flags that the copy loops check
 * once per buffer. Status and byte counts are reported to the observer and written back through
 * DownloadManager as the transfer proceeds.
 */
package cn.seltavex.framework.download2;

import android.content.Context;
import android.util.Log;

import cn.seltavex.framework.download.AddTaskRunnable;
import cn.seltavex.framework.download.DownloadManager;
import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.util.Md5Util;
import cn.seltavex.framework.util.FrameworkConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

public final class DownloadTask implements Runnable {
    /**
     * Both flags are set from other threads and read inside the copy loops; volatile makes a
     * change visible to the download thread without locking.
     */
    private volatile boolean paused = false;
    private volatile boolean cancelled = false;

    private final Context appContext;
    /**
     * The shared record this task mutates in place; its status, byte counts and paths are read and
     * written here, and it is the argument of every observer call.
     */
    private final cn.seltavex.framework.download.DownloadTask info;
    private final DownloadObserver observer;
    /**
     * Compared with the existing file's MD5 to decide whether the download can be skipped; if
     * Md5Util rejects it, an existing target is always deleted and fetched again.
     */
    private final String expectedMd5;

    public DownloadTask(Context context, cn.seltavex.framework.download.DownloadTask info, DownloadObserver observer, String expectedMd5) {
        // Keeps the application context rather than the one passed in, so a queued or long-running
        // download does not retain a shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.info = info;
        this.observer = observer;
        this.expectedMd5 = expectedMd5;
    }

    /**
     * Returns how many bytes must arrive between onProgress calls: below 2 MiB a fifth of the
     * length, from 2 MiB up a twenty-fifth, and lengths under 100 unchanged. Example: 1,000,000
     * gives 200,000, about five updates; 10,000,000 gives 400,000, about twenty-five.
     */
    private static long progressStep(long length) {
        if (length < 2097152L) {
            length = (int) (length >= 100L ? length / 5L : length);
            Log.i("by", "".concat(String.valueOf(length)));
        } else {
            length = (int) (length >= 100L ? length / 25L : length);
        }
        return length;
    }

    /**
     * Closes the stream if present and swallows IOException, so cleanup in finally cannot replace
     * the download's own outcome.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ioexception) {
            }
        }
    }

    /**
     * Same as the InputStream overload, for the buffered .tmp output of a fresh download.
     */
    private static void closeQuietly(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ioexception) {
            }
        }
    }

    /**
     * Same again, for the RandomAccessFile used when resuming.
     */
    private static void closeQuietly(RandomAccessFile stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ioexception) {
            }
        }
    }

    /**
     * Only raises the flag; it takes effect when the copy loop next reads. The buffer just read is
     * then dropped unwritten, and the record ends as Pause with onPause.
     */
    public final synchronized void pause() {
        paused = true;
    }

    /**
     * Identifies the task by id and type together, so two records sharing an id but differing in
     * type do not match.
     */
    public final boolean matches(long id, int type) {
        return info.id == id && info.type == type;
    }

    /**
     * Like pause, but the loop reports onCancel and leaves the status as Error; the partial .tmp
     * file stays on disk.
     */
    public final synchronized void cancel() {
        cancelled = true;
    }

    @Override
    public final void run() {
        // Without a context no config or manager can be reached, so the task ends with no observer
        // call.
        if (appContext == null) return;
        // The config check gates the whole transfer; when it fails nothing is fetched and the
        // record is never marked Downloading.
        if (FrameworkConfig.getInstance(appContext).isDownloadAllowed()) {
            info.status = DownloadStatus.Downloading;
            observer.onStart(info);
            DownloadManager downloadManager = DownloadManager.getInstance(appContext);
            downloadManager.remove(info);
            // For persistent records the re-add runs on DownloadManager's executor, so it can
            // finish after the transfer below has begun.
            if (info.persistent) {
                downloadManager.executor.execute(new AddTaskRunnable(downloadManager, info));
            }
            File file = new File(info.filePath);
            // Creates the parent directories first so both the target and its .tmp sibling can be
            // opened; filePath must have a directory part, because getParent returns null
            // otherwise.
            new File(file.getParent()).mkdirs();
            // An existing target is kept only if its MD5 equals expectedMd5, ignoring case; any
            // other existing file is deleted before downloading.
            if (file.exists()) {
                boolean valid = false;
                File existing = new File(info.filePath);
                if (existing.exists()) {
                    Md5Util.init();
                    if (Md5Util.isValid(expectedMd5)) {
                        Md5Util.init();
                        if (Md5Util.computeHash(existing).equalsIgnoreCase(expectedMd5)) {
                            valid = true;
                        }
                    }
                }
                if (valid) {
                    // File is already complete: only hit the URL once, then report completion
                    HttpGateway gateway = NetworkFetcher.getInstance(appContext);
                    HttpURLConnection connection = null;
                    // The response code is read and discarded; any failure here is swallowed and
                    // the file is still reported Complete.
                    try {
                        connection = gateway.openConnection(info.url);
                        connection.connect();
                        connection.getResponseCode();
                        connection.disconnect();
                    } catch (Exception e) {
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                    info.status = DownloadStatus.Complete;
                    // Both counts come from the file on disk, so the observer sees a finished
                    // transfer.
                    info.totalBytes = file.length();
                    info.downloadedBytes = info.totalBytes;
                    downloadManager.update(info);
                    observer.onComplete(info);
                    return;
                }
                file.delete();
            }
            BufferedOutputStream output = null;
            RandomAccessFile randomFile = null;
            BufferedInputStream input = null;
            // 100 KiB copy buffer; each read returns at most this much, and the pause and cancel
            // checks run once per read.
            byte[] buffer = new byte[102400];
            // Bytes always land in filePath + ".tmp" first; only a rename after a full count makes
            // the target appear.
            File tmpFile = new File(info.filePath + ".tmp");
            try {
                HttpGateway gateway = NetworkFetcher.getInstance(appContext);
                // Resumes only when the last run did not end in Error, some progress was recorded
                // and the .tmp file survived; otherwise the download restarts from byte 0.
                if (info.status != DownloadStatus.Error && info.downloadedBytes != 0L && tmpFile.exists()) {
                    // Resume the partial download with a Range request
                    randomFile = new RandomAccessFile(tmpFile, "rw");
                    // Sizes the file to the known total so that seeking to downloadedBytes lands
                    // inside it.
                    randomFile.setLength(info.totalBytes);
                    HttpURLConnection connection = gateway.openConnection(info.url);
                    // Requests the remaining bytes inclusively: with totalBytes 1000 and
                    // downloadedBytes 400 the header is "bytes=400-999".
                    connection.setRequestProperty("Range",
                            "bytes=" + info.downloadedBytes + "-" + (info.totalBytes - 1L));
                    int code = gateway.getStatusCode(connection);
                    int step = (int) progressStep(info.totalBytes);
                    int sinceLast = 0;
                    // Only 206 Partial Content is accepted; any other code, including a full 200
                    // body, discards the partial file and marks the record Error, so the next run
                    // starts over.
                    if (code == 206) {
                        info.status = DownloadStatus.Downloading;
                        observer.onProgress(info);
                        downloadManager.update(info);
                        input = new BufferedInputStream(connection.getInputStream());
                        while (true) {
                            int read = input.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            if (cancelled) {
                                info.status = DownloadStatus.Error;
                                observer.onCancel(info);
                                break;
                            }
                            if (paused) {
                                info.status = DownloadStatus.Pause;
                                observer.onPause(info);
                                break;
                            }
                            // Seeking before each write ties the file offset to downloadedBytes,
                            // the same value the next Range request resumes from.
                            randomFile.seek(info.downloadedBytes);
                            randomFile.write(buffer, 0, read);
                            info.downloadedBytes += (long) read;
                            sinceLast += read;
                            // Progress fires only once more than step bytes have arrived since the
                            // last report, and then the counter restarts.
                            if (sinceLast > step) {
                                observer.onProgress(info);
                                sinceLast = 0;
                            }
                        }
                    } else {
                        connection.disconnect();
                        tmpFile.delete();
                        info.downloadedBytes = -1L;
                        info.status = DownloadStatus.Error;
                        observer.onError(info);
                    }
                    // Reached after the stream ends, a pause, a cancel or a non-206 reply; only a
                    // byte count equal to totalBytes renames the .tmp file.
                    if (info.downloadedBytes == info.totalBytes) {
                        info.status = DownloadStatus.Complete;
                        tmpFile.renameTo(file);
                        observer.onComplete(info);
                    }
                    downloadManager.update(info);
                } else {
                    // A fresh download truncates any old .tmp through FileOutputStream and counts
                    // from zero.
                    info.downloadedBytes = 0L;
                    output = new BufferedOutputStream(new FileOutputStream(tmpFile));
                    HttpURLConnection connection = gateway.openConnection(info.url);
                    if (gateway.getStatusCode(connection) == 200) {
                        info.status = DownloadStatus.Downloading;
                        info.totalBytes = connection.getContentLength();
                        observer.onProgress(info);
                        downloadManager.update(info);
                        // getContentLength returns -1 when the length is unknown; progressStep
                        // then returns -1, so progress is reported after every read.
                        int step = (int) progressStep(info.totalBytes);
                        input = new BufferedInputStream(connection.getInputStream());
                        int sinceLast = 0;
                        while (true) {
                            int read = input.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            if (paused || cancelled) {
                                break;
                            }
                            output.write(buffer, 0, read);
                            // Flushing after every buffer pushes the counted bytes into the .tmp
                            // file, which a later resume from downloadedBytes relies on.
                            output.flush();
                            info.downloadedBytes += (long) read;
                            sinceLast += read;
                            if (sinceLast > step) {
                                observer.onProgress(info);
                                sinceLast = 0;
                            }
                        }
                        output.flush();
                        // Completion is judged by byte count alone; cancel is checked before
                        // pause, so a task with both flags set ends as a cancel.
                        if (info.downloadedBytes == info.totalBytes) {
                            info.status = DownloadStatus.Complete;
                            file.delete();
                            tmpFile.renameTo(file);
                            observer.onComplete(info);
                        } else if (cancelled) {
                            info.status = DownloadStatus.Error;
                            observer.onCancel(info);
                        } else if (paused) {
                            info.status = DownloadStatus.Pause;
                            observer.onPause(info);
                        } else {
                            info.status = DownloadStatus.Error;
                            tmpFile.delete();
                            file.delete();
                            observer.onError(info);
                        }
                        downloadManager.update(info);
                    } else {
                        // A non-200 first reply leaves nothing on disk; the empty .tmp just
                        // created is deleted as well.
                        if (connection != null)
                            connection.disconnect();
                        info.status = DownloadStatus.Error;
                        tmpFile.delete();
                        file.delete();
                        observer.onError(info);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception keeps counted progress as Pause, so a later run takes the resume
                // path with a Range request; with no bytes counted it ends as Error.
                if (info.downloadedBytes > 0L) {
                    info.status = DownloadStatus.Pause;
                    observer.onPause(info);
                } else {
                    info.status = DownloadStatus.Error;
                    observer.onError(info);
                }
            } finally {
                // Saves the record again even on paths that already updated it, then closes
                // whichever streams were opened.
                downloadManager.update(info);
                closeQuietly(output);
                closeQuietly(input);
                closeQuietly(randomFile);
            }
        } else // download not allowed
            if (this.info.downloadedBytes > 0L) {
                this.info.status = DownloadStatus.Pause;
                DownloadManager.getInstance(appContext).update(this.info);
                this.observer.onPause(this.info);
            } else {
                this.info.status = DownloadStatus.Error;
                DownloadManager.getInstance(appContext).remove(this.info);
                this.observer.onError(this.info);
            }
    }
}
