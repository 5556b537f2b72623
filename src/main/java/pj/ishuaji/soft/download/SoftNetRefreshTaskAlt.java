/*
 * Notifies FragSoftNet's listAdapter that its data changed so the rows rebind; it is skipped while
 * the adapter is still null.
 */
package pj.ishuaji.soft.download;

final class SoftNetRefreshTaskAlt implements Runnable {
    
    SoftNetRefreshTaskAlt(FragSoftNet fragSoftNet) {
        net = fragSoftNet;
    }
    
    public final void run() {
        if (net.listAdapter != null)
            net.listAdapter.notifyDataSetChanged();
    }
    
    final FragSoftNet net;
}
