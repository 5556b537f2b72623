/*
 * Forwards any click on the view it is attached to straight to the garbage screen's onActionClick.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    
    final ActNewCleanGarbage activity;
    
    ActionClickListener(ActNewCleanGarbage activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onActionClick();
    }
}
