/*
 * Progress listener that ignores every callback; exposed as ProgressListener.NONE.
 */
package cn.seltavex.framework.download2;

final class NoOpProgressListener implements ProgressListener {
    @Override
    public final void onProgress(int total, int current) {
        // do nothing
    }
}
