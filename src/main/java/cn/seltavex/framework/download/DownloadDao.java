package cn.seltavex.framework.download;

import java.util.List;

/**
 * Storage operations for download tasks, whose rows are identified by id and type.
 */
interface DownloadDao {

    public List<DownloadTask> queryAll();

    public List<DownloadTask> queryActive();

    public void insert(DownloadTask task);

    public void update(DownloadTask task);

    public void delete(DownloadTask task);
}
