/*
 * Click handler that, when the clicked view carries a tag, closes the controller's activity
 * without a transition animation.
 */
package pj.ishuaji.search.game;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{
    final GameSearchAdapter search;
    
    BackClickListener(final GameSearchAdapter search) {
        super();
        this.search = search;
    }
    
    @Override
    public final void onClick(final View view) {
        if (view.getTag() != null) {
            view.getTag();
            final GameDownloadController controller = this.search.controller;
            controller.activity.finish();
            // Passing 0 for both enter and exit animations suppresses the transition that would
            // otherwise play on finish.
            controller.activity.overridePendingTransition(0, 0);
        }
    }
}
