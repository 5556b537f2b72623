/*
 * Receives text updates for a backup's start, each item's start, done and skip, warnings, errors
 * and the finish.
 */
package pj.ishuaji.tools.backupandrestore;

interface StatusListener {
    void onBackupStart();

    void onError(String message);

    void onItemStart(String item, String detail);

    void onDone();

    void onWarning(String warning);

    void onItemDone(String item, String detail);

    void onSkip(String skipped);

    void onItemSkip(String item, String detail);

    void onFinish(String source);
}
