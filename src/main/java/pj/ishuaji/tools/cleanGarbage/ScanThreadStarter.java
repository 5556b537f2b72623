/*
 * Starts the scan thread held by the handler's activity. Thread.start throws if that thread was
 * already started.
 */
package pj.ishuaji.tools.cleanGarbage;

final class ScanThreadStarter implements Runnable {
    
    final SortCutHandler owner;
    
    ScanThreadStarter(SortCutHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.activity.scanThread.start();
    }
}
