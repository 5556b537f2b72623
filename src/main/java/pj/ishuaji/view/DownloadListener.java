/*
 * Callback for a download dialog's outcome. EMPTY is the shared default, which DismissTask and
 * StartDownloadTask compare by identity.
 */
package pj.ishuaji.view;

public interface DownloadListener {
    public static final DownloadListener EMPTY = new EmptyDownloadListener();

    void onComplete();

    void onError();

    void onCancel();
}
