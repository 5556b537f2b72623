/*
 * Ignores every clean event; clean uses it in place of a null listener so its calls need no null
 * checks.
 */
package framework.clean;

final class NoOpCleanListener implements CleanListener {
    @Override
    public final void onFinish() {
    }

    @Override
    public final void onStart(int caches) {
    }

    @Override
    public final void onProgress(int progress, int maxProgress) {
    }

    @Override
    public final void onError(CleanError error) {
    }
}
