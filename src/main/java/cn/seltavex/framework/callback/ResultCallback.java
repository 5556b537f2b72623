/*
 * Receives one boolean success outcome, as LoadTask reports for a file load; NO_OP discards it.
 */
package cn.seltavex.framework.callback;

@Deprecated
public interface ResultCallback {
    static final ResultCallback NO_OP = new NoOpResultCallback();

    void onResult(boolean result);
}
