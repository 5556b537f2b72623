/*
 * Download progress callback; saveToFile reports total length and bytes written.
 */
package cn.seltavex.framework.download2;

public interface ProgressListener {
    public static final ProgressListener NONE = new NoOpProgressListener();

    public void onProgress(int total, int current);
}
