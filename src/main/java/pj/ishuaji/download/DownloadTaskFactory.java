package pj.ishuaji.download;

import cn.seltavex.framework.download.DownloadTask;

public final class DownloadTaskFactory {

    /**
     * Missing icon URL, source and extra default to "".
     */
    public static DownloadTask createTask(long id, String menuTitle, String menuDesc, String url, String packageName, TaskType type) {
        return createTaskInternal(id, menuTitle, menuDesc, url, packageName, type, "", "", "");
    }

    public static DownloadTask createTask(long id, String menuTitle, String menuDesc, String url, String packageName, TaskType type, String iconUrl) {
        return createTaskInternal(id, menuTitle, menuDesc, url, packageName, type, iconUrl, "", "");
    }

    public static DownloadTask createTask(long id, String menuTitle, String menuDesc, String url, String packageName, TaskType type, String iconUrl, String source) {
        return createTaskInternal(id, menuTitle, menuDesc, url, packageName, type, iconUrl, source, "");
    }

    private static DownloadTask createTaskInternal(long id, String menuTitle, String menuDesc, String url, String packageName, TaskType type, String iconUrl, String source, String extra) {
        // The type is stored as its ordinal, so reordering TaskType changes what existing tasks
        // map back to.
        final DownloadTask task = new DownloadTask(id, menuTitle, menuDesc, url, packageName, type.ordinal(), iconUrl, source, extra);
        switch (type) {
            case Private:
                // Private tasks get neither a notification nor a list entry.
                task.showNotification = false;
                task.visible = false;
                break;
            default:
                break;
        }
        return task;
    }
}
