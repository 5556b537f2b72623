/*
 * Captures a found CacheItem and the two sizes sizeA and sizeB, so ActNewCleanGarbage.addFoundItem
 * can be called later with the values as they were at construction.
 */
package pj.ishuaji.tools.cleanGarbage;

import framework.clean.CacheItem;

final class DeferredItemAddRunnable implements Runnable {
    private final long sizeA;
    final ActNewCleanGarbage activity;
    private final CacheItem item;
    private final long sizeB;

    DeferredItemAddRunnable(ActNewCleanGarbage activity2, CacheItem item2, long sizeA2, long sizeB2) {
        activity = activity2;
        item = item2;
        sizeA = sizeA2;
        sizeB = sizeB2;
    }

    @Override
    public final void run() {
        ActNewCleanGarbage.addFoundItem(activity, item, sizeA, sizeB);
    }
}
