/*
 * Writes the cache-failure string and the FrameworkConfig summary into the ROM manager entry's
 * subtitle through one format string. ActFlash.onFailure posts it, and StorageTextUpdater does the
 * same with the other status string.
 */
package pj.ishuaji.flash;

import android.widget.TextView;

import cn.seltavex.framework.util.FrameworkConfig;
import pj.ishuaji.R;

final class CacheTextUpdater implements Runnable {
    final ActFlash flash;

    CacheTextUpdater(ActFlash flash) {
        this.flash = flash;
    }

    @Override
    public final void run() {
        TextView textViewToUpdate = (TextView) flash.findViewById(R.id.item_rom_manager).findViewById(R.id.itemSubTitle);
        Object[] objArr = new Object[2];
        objArr[0] = flash.getString(R.string.txt_clean_cache_failure);
        // init runs before getSummary is read.
        FrameworkConfig.init(flash);
        objArr[1] = FrameworkConfig.getSummary();
        textViewToUpdate.setText(flash.getString(R.string.txt_clean_storage_format, objArr));
    }
}
