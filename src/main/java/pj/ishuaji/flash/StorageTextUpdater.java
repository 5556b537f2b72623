/*
 * Writes the cache string and the FrameworkConfig summary, read after init, into the ROM manager
 * entry's subtitle through one format string. ActFlash.onSuccess posts it, and CacheTextUpdater
 * does the same with the failure string.
 */
package pj.ishuaji.flash;

import android.widget.TextView;

import cn.seltavex.framework.util.FrameworkConfig;
import pj.ishuaji.R;

final class StorageTextUpdater implements Runnable {
    final ActFlash flash;

    StorageTextUpdater(ActFlash flash) {
        this.flash = flash;
    }

    @Override
    public final void run() {
        TextView textView = (TextView) flash.findViewById(R.id.item_rom_manager).findViewById(R.id.itemSubTitle);
        Object[] objArr = new Object[2];
        objArr[0] = flash.getString(R.string.txt_clean_cache);
        FrameworkConfig.init(flash);
        objArr[1] = FrameworkConfig.getSummary();
        textView.setText(flash.getString(R.string.txt_clean_storage_format, objArr));
    }
}
