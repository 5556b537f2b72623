/*
 * Receives a request's body text together with a status; NO_OP ignores both.
 */
package cn.seltavex.framework.download2;

public interface ResultListener {
    public static final ResultListener NO_OP = new EmptyResultListener();

    public void onResult(String result, ResultStatus status);
}
