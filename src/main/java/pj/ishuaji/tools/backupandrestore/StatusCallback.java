/*
 * Reports progress, phases with index and total, item summaries and typed ErrorReason failures.
 */
package pj.ishuaji.tools.backupandrestore;

interface StatusCallback {
    void onProgress(int progress);

    void onPhase(int total, int index, String message);

    void onItem(String summary, int count);

    void onError(ErrorReason reason, Object... args);
}
