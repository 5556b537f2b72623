/*
 * Ignores each boolean it receives; ResultCallback.NO_OP holds the shared instance.
 */
package cn.seltavex.framework.callback;

final class NoOpResultCallback implements ResultCallback {
    @Override
    public final void onResult(boolean result) {
    }
}
