/*
 * Relays a click on its view to the garbage screen's onCacheCleanClick, which holds all of the
 * handling.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.view.View;

final class CacheCleanClickListener implements View.OnClickListener {
    
    final ActNewCleanGarbage activity;
    
    CacheCleanClickListener(ActNewCleanGarbage activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onCacheCleanClick();
    }
    
}
