/*
 * Click handler for a GameSearchAdapter row. It reads the GameItem tagged on the view and, when
 * its lastUpdateCount is above zero, fetches the adapter's controller.
 */
package pj.ishuaji.search.game;

import android.view.View;

final class SearchItemClickListener implements View.OnClickListener
{
    final GameSearchAdapter search;
    
    SearchItemClickListener(final GameSearchAdapter search) {
        super();
        this.search = search;
    }
    
    @Override
    public final void onClick(final View view) {
        if (view.getTag() != null && ((GameItem)view.getTag()).lastUpdateCount > 0) {
            final GameDownloadController controller = this.search.controller;
        }
    }
}
