/*
 * Contract for running a scan, cleaning the selected results, reading the busy and scanned flags,
 * and fetching each result list by category.
 */
package framework.clean;

import java.util.List;

public interface ScanController {
    void scan(ScanCallback callback);
    void clean(boolean cleanExternalCaches, CleanListener cleanListener);
    boolean isCleaning();
    boolean isScanning();
    boolean isScanned();
    List getInternalCaches();
    List getGarbageFiles();
    List getMusicFiles();
    List getVideoFiles();
    List getApkFiles();
}
