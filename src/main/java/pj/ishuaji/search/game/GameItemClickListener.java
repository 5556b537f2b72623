/*
 * Click handler for a row's click area in GameSearchAdapter2. It reads the GameItem tagged on the
 * view and, when its lastUpdateCount is above zero, fetches the adapter's controller.
 */
package pj.ishuaji.search.game;

import android.view.View;

final class GameItemClickListener implements View.OnClickListener
{
    final GameSearchAdapter2 adapter;
    
    GameItemClickListener(final GameSearchAdapter2 adapter) {
        super();
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(final View view) {
        if (view.getTag() != null && ((GameItem)view.getTag()).lastUpdateCount > 0) {
            final GameDownloadController controller = this.adapter.controller;
        }
    }
}
