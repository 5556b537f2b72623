/*
 * Holds one list row's views for RomListAdapter. Both constructors only store the owner, and the
 * view fields start null.
 */
package pj.ishuaji.flash.rom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class RomItemViewHolder {
    
    final RomListAdapter owner;
    View container;
    ImageView icon;
    TextView title;
    TextView summary;
    
    private RomItemViewHolder(RomListAdapter owner) {
    	this.owner = owner;
    }

    RomItemViewHolder(RomListAdapter owner, byte marker) {
        this(owner);
    }
}
