/*
 * Result callbacks for page views: dismiss, retry, and error with a message; GalleryFragment maps
 * these to hiding or showing its parent.
 */
package co.jaldera.gamecenter.view.common.listener;

public interface PageCallback {
    void onDismiss();
    void onRetry();
    void onError(String msg);
}
