/*
 * Online path of the list load: it caches the response under the request's URL, then either shows
 * the try_load state or shows the parsed list and requests badge counts.
 */
package pj.ishuaji.download;

import java.util.List;

import cn.seltavex.framework.cache.FileCache;
import cn.seltavex.framework.cache.Validator;
import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.request.NewMenuCountRequest;

final class LoadResponseCallback implements ResultListener {

    private final NetworkRequest request;
    private final Validator parser;
    final ListLoader loader;

    LoadResponseCallback(ListLoader loader, NetworkRequest request, Validator parser) {
        this.loader = loader;
        this.request = request;
        this.parser = parser;
    }

    @Override
    public void onResult(String result, ResultStatus resultStatus) {
        // Caching comes first and happens for every result, with the ResultChecker handed to the
        // cache along with it; the offline path later reads the entry back with the same checker.
        FileCache.getInstance(this.loader.activity).put(this.request.getUrl(), result, this.parser);

        if (!DownloadItem.isResultOk(result))
            this.loader.activity.showLoading();
        else {
            List items = DownloadItem.parseList(result);
            this.loader.activity.showItems(items);
            new NewMenuCountRequest(this.loader.activity).fetchAsync(new BadgeResponseCallback(loader));
        }
    }
}
