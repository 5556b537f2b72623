/*
 * Broadcast receiver that resets a game's row when its download task is deleted. It accepts only
 * the delete-task action, compared case-insensitively. It also needs a "_type" extra equal to
 * TaskType.Game. It then finds the first list item whose id matches the "_data" extra and marks it
 * Undownload. The adapter refresh is posted to the fragment's handler through a
 * DeleteTaskRefreshRunnable rather than done inline.
 */
package pj.ishuaji.search.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Iterator;

import pj.ishuaji.download.TaskType;

final class DeleteTaskReceiver extends BroadcastReceiver
{
    final FragGameSearch search;
    
    DeleteTaskReceiver(final FragGameSearch search) {
        super();
        this.search = search;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        if (action != null && action.equalsIgnoreCase("co.jaldera.showshow.ACTION.DELETE_DOWNLOAD_TASK")) {
            final Serializable serializableExtra = intent.getSerializableExtra("_type");
            if (serializableExtra != null && serializableExtra instanceof TaskType && (TaskType)serializableExtra == TaskType.Game) {
                // A missing "_data" extra yields -1, which matches only an item whose id is -1.
                final long longExtra = intent.getLongExtra("_data", -1L);
                if (this.search.listAdapter != null) {
                    final Iterator<GameItem> iterator = this.search.listAdapter.getItems().iterator();
                    while (iterator.hasNext()) {
                        final GameItem gameItem = iterator.next();
                        if (gameItem.id == longExtra) {
                            gameItem.state = DownloadState.Undownload;
                            this.search.handler.post(new DeleteTaskRefreshRunnable(this));
                            // Only the first item with a matching id is changed; any later
                            // duplicate id keeps its state.
                            break;
                        }
                    }
                }
            }
        }
    }
}
