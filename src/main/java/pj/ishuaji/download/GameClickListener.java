/*
 * Click handler for the fixed game entry: it fires a CachedScreenRequest with code 101 and then
 * opens the entry's menu item.
 */
package pj.ishuaji.download;

import android.view.View;

import cn.seltavex.framework.download2.ResultListener;
import pj.ishuaji.menu.MenuBean;
import pj.ishuaji.request.CachedScreenRequest;

final class GameClickListener implements View.OnClickListener {

    private final MenuBean item;
    final ActDownload activity;

    GameClickListener(ActDownload activity, MenuBean item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CachedScreenRequest request= new CachedScreenRequest(activity, 101);
        // NO_OP discards the response, so opening the item does not wait for it.
        request.fetchAsync(ResultListener.NO_OP);
        this.item.open(activity);
    }
}
