/*
 * Task kinds; DownloadManager and DownloadTaskFactory store each one as its ordinal, so reordering
 * the constants changes which kind a stored number means.
 */
package pj.ishuaji.download;

public enum TaskType {

    Rom,
    Dialog,
    Private,
    Act,
    Game,
    Soft;

}
