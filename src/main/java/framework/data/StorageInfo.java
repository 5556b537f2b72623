package framework.data;

/**
 * The external storage path and its sizes in MB.
 */
public final class StorageInfo {

    public final String path;

    public final long totalSize;

    public final long usedSize;

    public final long freeSize;

    StorageInfo(String path, long totalSize, long usedSize, long freeSize) {
        this.path = path;
        this.totalSize = totalSize;
        this.usedSize = usedSize;
        this.freeSize = freeSize;
    }
}
