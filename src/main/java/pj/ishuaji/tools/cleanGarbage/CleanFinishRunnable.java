/*
 * Sets the shared scan phase to clean-finished before asking the garbage screen to show its
 * finished state.
 */
package pj.ishuaji.tools.cleanGarbage;

final class CleanFinishRunnable implements Runnable {
    
    final ActNewCleanGarbage activity;
    
    CleanFinishRunnable(ActNewCleanGarbage activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        ScanGarbageService.setScanPhase(ScanPhase.CLEAN_FINISH);
        
        activity.showCleanFinished();
    }
}
