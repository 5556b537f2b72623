/*
 * Holds a context and two string slots, pathCache and urlCache, both starting as null.
 */
package pj.ishuaji.game.detail;

import android.content.Context;

public final class StoredValues {
    String pathCache = null;

    String urlCache = null;

    private Context context;

    public StoredValues(Context context) {
        this.context = context;
    }
}
