/*
 * Builds DownloadTask objects and stores the TaskType as its ordinal. The public overloads differ
 * only in whether they take a package name and a source, and all of them funnel into one internal
 * builder that always receives an empty extra.
 */
package pj.ishuaji.download;

import cn.seltavex.framework.download.DownloadTask;

public final class DownloadTaskFactory {

    /**
     * Missing package name, source and extra default to "".
     */
    public static DownloadTask createTask(long id, String menuTitle, String filePath, String url, String iconUrl, TaskType type) {
        return createTaskInternal(id, menuTitle, filePath, url, iconUrl, type, "", "", "");
    }

    public static DownloadTask createTask(long id, String menuTitle, String filePath, String url, String iconUrl, TaskType type, String packageName) {
        return createTaskInternal(id, menuTitle, filePath, url, iconUrl, type, packageName, "", "");
    }

    public static DownloadTask createTask(long id, String menuTitle, String filePath, String url, String iconUrl, TaskType type, String packageName, String source) {
        return createTaskInternal(id, menuTitle, filePath, url, iconUrl, type, packageName, source, "");
    }

    private static DownloadTask createTaskInternal(long id, String menuTitle, String filePath, String url, String iconUrl, TaskType type, String packageName, String source, String extra) {
        final DownloadTask task = new DownloadTask(id, menuTitle, filePath, url, iconUrl, type.ordinal(), packageName, source, extra);
        // Private tasks are made silent and hidden by clearing showNotification and visible; every
        // other type keeps whatever defaults DownloadTask sets.
        switch (type) {
            case Private:
                task.showNotification = false;
                task.visible = false;
                break;
            default:
                break;
        }
        return task;
    }
}
