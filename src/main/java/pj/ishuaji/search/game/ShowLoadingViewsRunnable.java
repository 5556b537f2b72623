/*
 * Runnable that shows the third of three views and hides the other two. It does nothing if the
 * fragment is being removed or is detached, because by then its views may no longer be on screen.
 */
package pj.ishuaji.search.game;

import android.view.View;

final class ShowLoadingViewsRunnable implements Runnable
{
    private final View view1;
    private final View view2;
    private final View view3;
    final FragGameSearch search;
    
    ShowLoadingViewsRunnable(final FragGameSearch search, final View view1, final View view2, final View view3) {
        super();
        this.search = search;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }
    
    @Override
    public final void run() {
        if (!this.search.isRemoving() && !this.search.isDetached()) {
            FragGameSearch.setViewVisibility(this.view1, View.GONE);
            FragGameSearch.setViewVisibility(this.view2, View.GONE);
            FragGameSearch.setViewVisibility(this.view3, View.VISIBLE);
        }
    }
}
