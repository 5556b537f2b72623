/*
 * Per-item states that choose the status button's background and label in the result list.
 */
package pj.ishuaji.search.soft;

enum DownloadStatus {
    Undownload,
    Downloading,
    Pause,
    Complete,
    Operating,
    Install
}
