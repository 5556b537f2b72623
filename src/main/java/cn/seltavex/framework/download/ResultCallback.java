package cn.seltavex.framework.download;

/**
 * Receives query results on the executor thread, and the result may be null.
 */
public interface ResultCallback {
    void onResult(Object result);
}
