/*
 * Offline path of the list load, run on its own thread: it reads the cached response for the list
 * request's URL and feeds it into the same parse, show and badge steps that the online callback
 * uses.
 */
package pj.ishuaji.download;

import java.util.LinkedList;
import java.util.List;

import cn.seltavex.framework.cache.FileCache;
import cn.seltavex.framework.cache.Validator;
import cn.seltavex.framework.download2.NetworkRequest;
import pj.ishuaji.request.NewMenuCountRequest;

final class CacheLoadRunnable implements Runnable {

    private final NetworkRequest request;
    private final Validator parser;
    final ListLoader loader;

    CacheLoadRunnable(final ListLoader loader, final NetworkRequest request, final Validator parser) {
        this.loader = loader;
        this.request = request;
        this.parser = parser;
    }

    @Override
    public void run() {
        if (FileCache.getInstance(this.loader.activity).contains(this.request.getUrl(), this.parser)) {
            final String raw_ = FileCache.getInstance(this.loader.activity).get(this.request.getUrl(), this.parser);
            // A cached result that fails isResultOk goes to showLoading, which puts the try_load
            // view on screen instead of a list.
            if (!DownloadItem.isResultOk(raw_))
                this.loader.activity.showLoading();
            else {
                final List items = DownloadItem.parseList(raw_);
                this.loader.activity.showItems(items);
                new NewMenuCountRequest(this.loader.activity).fetchAsync(new BadgeResponseCallback(loader));
            }
        } else {
            // With nothing cached the list is empty, so only the two fixed entries are built.
            this.loader.activity.showItems(new LinkedList());
        }
    }
}
