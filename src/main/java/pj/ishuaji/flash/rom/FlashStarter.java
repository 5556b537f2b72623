/*
 * Runnable that records the flash test time and signals prepared. It then builds either a
 * StandardFlashTask or an AlternateFlashTask, attaches a FlashTaskCallback and calls the task's
 * run directly on the current thread.
 */
package pj.ishuaji.flash.rom;

import framework.flash.FlashTask;
import pj.ishuaji.core.SharedPrefsSettings;

final class FlashStarter implements Runnable {
    
    private final FlashEventListener reporter;
    final RomFlasher outer;
    private final boolean useAlternate;
    
    FlashStarter(RomFlasher outer, FlashEventListener reporter, boolean useAlternate) {
        this.outer = outer;
        this.reporter = reporter;
        this.useAlternate = useAlternate;
    }
    
    @Override
    public void run() {
        SharedPrefsSettings.getInstance(outer.activity).setLastFlashTestTime(System.currentTimeMillis());
        reporter.onPrepared();
        
    	FlashTask task;
        if (!useAlternate) {
            task = new StandardFlashTask(this, outer.activity);
        } else {
            task = new AlternateFlashTask(this, outer.activity);
        }
    	// The listener is set before run so that callbacks fired during run reach
    	// FlashTaskCallback.
    	task.setListener(new FlashTaskCallback(this, reporter));
    	task.run();
    }
}
