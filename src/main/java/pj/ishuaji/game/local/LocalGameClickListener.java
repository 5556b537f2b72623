/*
 * Handles a tap on a local game row's action panel by reading the row position from the panel's
 * tag, looking up the item through the adapter and acting on its state. A Default item installs
 * the file of the matching game download task if one exists. An Install item launches the
 * installed package. An UnDownload item opens the game detail screen with its id. Each activity
 * start suppresses the transition animation.
 */
package pj.ishuaji.game.local;

import android.content.Intent;
import android.view.View;

import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.install.AppManagerImpl;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.detail.ActGameDetail;

final class LocalGameClickListener implements View.OnClickListener {

    final LocalGameAdapter adapter;

    LocalGameClickListener(final LocalGameAdapter localGameAdapter) {
        this.adapter = localGameAdapter;
    }

    @Override
    public final void onClick(final View v) {
        // A tap without a tag is ignored; the adapter stores an Integer position, which is read
        // back through its string form, e.g. tag 3 gives pos 3.
        if (v.getTag() != null) {
            final int pos = Integer.parseInt(v.getTag().toString());
            final LocalGameItem gameItem = adapter.getGame(pos);
            final Intent intent;
            final DownloadTask downloadTask;
            switch (gameItem.state) {
                case Default:
                    // If no game task exists for this id, the tap does nothing.
                    downloadTask = adapter.fragment.downloadManager.getTask(gameItem.gameId, TaskType.Game);
                    if (downloadTask != null) {
                        AppManagerImpl.getInstance(adapter.activity).install(downloadTask.filePath);
                    }
                    break;
                case Install:
                    intent = AppManagerImpl.getInstance(adapter.activity).getLaunchIntent(gameItem.packageName);
                    // getLaunchIntent may return null, and in that case nothing is started.
                    if (intent != null) {
                        adapter.activity.startActivity(intent);
                        adapter.activity.overridePendingTransition(0, 0);
                    }
                    break;
                case UnDownload:
                    intent = new Intent();
                    intent.setClass(adapter.activity, ActGameDetail.class);
                    // Passes the game id as a long extra under the key gameid.
                    intent.putExtra("gameid", gameItem.gameId);
                    adapter.activity.startActivity(intent);
                    adapter.activity.overridePendingTransition(0, 0);
                    break;
                default:
                    break;
            }
        }
    }

}
