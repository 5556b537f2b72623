/*
 * Walks a directory tree depth first and reports to its listener each file whose name matches a
 * regular expression. ExternalScanRunnable drives the walk and reads its cancel flag afterwards.
 */
package co.jaldera.gamecenter.utils.filescan;

import co.jaldera.framework.utils.Cancelable;

import java.io.File;

/**
 * 扫描 SD 卡任务：遍历文件夹，找出文件名匹配的文件。
 * 
 */
public final class FileScanTask implements Cancelable {

    final ScanListener listener;

    public FileScanTask(ScanListener listener, String namePattern) {
        this.listener = listener;
        this.namePattern = namePattern;
        this.cancelled = false;
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    private final String namePattern;
    boolean cancelled;

    /**
     * 递归扫描目录，文件名匹配时通知监听器。
     * 
     * @param file
     *            是文件对象
     */
    final void scanDirectory(File file) {
        // Checked on every entry, so after cancel() the recursion unwinds without visiting any
        // further files.
        if (cancelled) {
            return;
        }
        if (file.isDirectory()) {
            File[] fs = file.listFiles();
            // 当文件为空时，直接返回。
            if (fs != null && fs.length > 0) {
                for (File i : fs) {
                    scanDirectory(i);
                }
            }
        } else {
            // String.matches needs the whole name to match; for example, .*\.apk matches game.apk,
            // while apk alone does not.
            if (file.getName().matches(namePattern)) {
                listener.onFileMatched(file);
            }
        }
    }

}
