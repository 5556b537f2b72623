/*
 * Wraps another ScanListener, passing lifecycle callbacks straight through and sending each
 * matched file through a ScanFilter first.
 */
package co.jaldera.gamecenter.utils.filescan;

/**
 * 文件扫描监听装饰器，支持后置过滤。
 */
public final class ScanFilterListener implements ScanListener {

    private final ScanListener listener;
    private final ScanFilter filter;

    public ScanFilterListener(ScanFilter filter, ScanListener listener) {
        this.filter = filter;
        this.listener = listener;
    }

    @Override
    public final void onScanStart() {
        listener.onScanStart();
    }

    @Override
    public final void onFileMatched(Object fileInfo) {
        // The filter's result is forwarded, not the original file; a null result drops the match
        // entirely.
        Object key = filter.filter(fileInfo);
        if (key != null) {
            listener.onFileMatched(key);
        }
    }

    @Override
    public final void onScanCancelled() {
        listener.onScanCancelled();
    }

    @Override
    public final void onScanFinished() {
        listener.onScanFinished();
    }


}
