/*
 * Forwards scan events to one registered framework.clean.ScanCallback. getInstance returns a
 * shared dispatcher that holds the listener list, addListener replaces whatever was registered,
 * and dispatch turns a ScanState plus its data into the matching callback. States go through a
 * lazily built table of fixed case numbers, so the switch does not depend on enum order. After
 * clearListeners, dispatch calls nothing.
 */
package pj.ishuaji.tools.cleanGarbage;

import framework.clean.CacheItem;
import framework.clean.ScanCallback;

import java.util.ArrayList;
import java.util.List;

public final class ScanEventDispatcher {
	private static ScanEventDispatcher instance = null;
    private static int[] stateOrdinals;
	private ArrayList listeners;
    
    public ScanEventDispatcher() {
        super();
        this.listeners = new ArrayList();
    }
    
    /**
     * The instance is created on the first call, and later calls return the same object, so all
     * callers share one listener list.
     */
    public static ScanEventDispatcher getInstance() {
    	if (ScanEventDispatcher.instance == null) {
    		ScanEventDispatcher.instance = new ScanEventDispatcher();
    	}
        return ScanEventDispatcher.instance;
    }
    
    /**
     * Entries default to 0, which matches no case in dispatch. A constant whose lookup throws
     * NoSuchFieldError also stays 0, so that state is ignored.
     */
    private static int[] getStateOrdinals() {
        int[] temp = ScanEventDispatcher.stateOrdinals;
        if (temp == null) {
            temp = new int[ScanState.values().length];
            try {
            	temp[ScanState.FAIL.ordinal()] = 5;
            }
            catch (NoSuchFieldError localNoSuchFieldError6) {
            }
            try {
            	temp[ScanState.FINISH.ordinal()] = 3;
            }
            catch (NoSuchFieldError localNoSuchFieldError4) {
            }
            try {
            	temp[ScanState.OPERATING.ordinal()] = 4;
            }
            catch (NoSuchFieldError localNoSuchFieldError3) {
            }
            try {
            	temp[ScanState.SCANING.ordinal()] = 2;
            }
            catch (NoSuchFieldError localNoSuchFieldError2) {
            }
            try {
            	temp[ScanState.START.ordinal()] = 1;
            }
            catch (NoSuchFieldError localNoSuchFieldError) {
            }
            ScanEventDispatcher.stateOrdinals = temp;
        }
        return temp;
    }
    
    // 只保留最后注册的监听器
    public final void addListener(ScanCallback listener) {
        // A null argument leaves the current listener in place; otherwise the list ends with
        // exactly one entry.
        if (listener != null) {
            this.listeners.clear();
            this.listeners.add(listener);
        }
    }
    
    public final void dispatch(ScanState state, CacheItem item, List caches,
    		                    List apks, long hasScanedSize, long total) {
        // Walks the list from the end and skips null entries. Because addListener keeps a single
        // entry, this makes at most one call.
        for (int i = this.listeners.size() - 1; i >= 0; --i) {
            final ScanCallback listener = (ScanCallback) this.listeners.get(i);
            if (listener != null) {
                // Each state triggers exactly one callback, FAIL through onScanFailed. The item
                // and sizes are used only for SCANING, and the lists
                // only for FINISH.
                switch (ScanEventDispatcher.getStateOrdinals()[state.ordinal()]) {
                	case 1: // START
                		listener.onScanStarted();
                		continue;
                	case 2: // SCANING
                		listener.onItemFound(item, hasScanedSize, total);
                		continue;
                	case 3: // FINISH
                		listener.onScanFinished(caches, apks);
                		continue;
                	case 4: // OPERATING
                		listener.onScanBusy();
                		continue;
                	case 5: // FAIL
                		listener.onScanFailed();
                		continue;
                }
            }
        }
    }
    
    /**
     * After this, dispatch has nothing to call until addListener registers a listener again.
     */
    public final void clearListeners() {
        if (this.listeners != null) {
            this.listeners.clear();
        }
    }
}
