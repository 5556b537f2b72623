/*
 * Declares hooks for a scan's start, its raw result list, completion and cancellation.
 */
package pj.ishuaji.tools.backupandrestore;

import java.util.List;

interface ScanCallback {
    void onScanStart();

    void onResult(List result);

    void onDone();

    void onCancel();
}
