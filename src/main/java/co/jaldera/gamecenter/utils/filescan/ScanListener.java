/*
 * Callbacks for a file scan: start, each matched item, cancellation and finish.
 */
package co.jaldera.gamecenter.utils.filescan;

/**
 * 文件扫描监听。
 */
public interface ScanListener {

    void onScanStart();

    void onFileMatched(Object fileInfo);

    void onScanCancelled();

    void onScanFinished();

}
