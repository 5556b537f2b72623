/*
 * Starts a scan for the service through the shared scanner, unless a clean is already running, in
 * which case the service is told through onCleanOperating instead.
 */
package pj.ishuaji.tools.cleanGarbage;

import framework.clean.CacheScanner;

final class ScanServiceStartRunnable implements Runnable {
    
    final ScanGarbageService service;
    
    ScanServiceStartRunnable(ScanGarbageService service) {
        this.service = service;
    }
    
    @Override
    public void run() {
        if (CacheScanner.getInstance(service).isCleaning()) {
            service.onCleanOperating();
        } else {
            CacheScanner.getInstance(service).scan(service);
        }
    }
}
