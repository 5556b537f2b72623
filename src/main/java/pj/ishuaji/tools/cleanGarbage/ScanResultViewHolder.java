/*
 * Keeps a result row's name, size and checkbox views, so ScanResultAdapter reuses them through the
 * row's tag.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.widget.CheckBox;
import android.widget.TextView;

final class ScanResultViewHolder {
    public CheckBox checkBox;
    public TextView nameView;
    public TextView sizeView;
    final ActScanResult outer;
    
    private ScanResultViewHolder(ActScanResult activity) {
        super();
        outer = activity;
    }

    /**
     * The byte argument is unused; this constructor only makes the private one callable within the
     * package.
     */
    ScanResultViewHolder(ActScanResult activity, byte b) {
        this(activity);
    }
}
