/*
 * When run, sets the maximum of the garbage screen's progress bar to the value fixed at
 * construction.
 */
package pj.ishuaji.tools.cleanGarbage;

final class CleanProgressMaxSetter implements Runnable {
    
    final ActNewCleanGarbage activity;
    
    private final int max;
    
    CleanProgressMaxSetter(ActNewCleanGarbage activity, int max) {
        this.activity = activity;
        this.max = max;
    }
    
    @Override
    public void run() {
        activity.progressBar.setMax(max);
    }
}
