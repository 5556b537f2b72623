/*
 * Receives clean progress: onStart with the item count, onProgress counting down, then onFinish or
 * onError.
 */
package framework.clean;

public interface CleanListener {
    CleanListener NO_OP_LISTENER = new NoOpCleanListener();

    void onFinish();
    void onStart(int caches);
    void onProgress(int progress, int maxProgress);
    void onError(CleanError error);
}
