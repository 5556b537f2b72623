package cn.seltavex.framework.download;

/**
 * State of a download record. DownloadDbHelper stores it through DownloadTask.stateMap().
 */
public enum DownloadStatus {
    Waiting, Downloading, Pause, Complete, Error
}
