/*
 * Discards every result and status; it backs ResultListener.NO_OP.
 */
package cn.seltavex.framework.download2;

final class EmptyResultListener implements ResultListener {
    @Override
    public final void onResult(String result, ResultStatus status) {
    }
}
