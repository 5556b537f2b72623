/*
 * Holds a context plus file name and cache path fields that the constructor leaves null;
 * SoftDetailController creates one for each screen.
 */
package pj.ishuaji.soft.detail;

import android.content.Context;

public final class SoftDownloadConfig {
    String fileName;
    String cachePath;
    private Context context;

    public SoftDownloadConfig(Context context) {
        this.fileName = null;
        this.cachePath = null;
        this.context = context;
    }
}
