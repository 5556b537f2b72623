/*
 * A plain request for a fixed URL, used by GetRequestTask to retry with the default reader when
 * the alternate reader returned no bytes.
 */
package cn.seltavex.framework.download2;

import android.content.Context;

final class FallbackRequest extends NetworkRequest {
    final NetworkRequest parent;
    private final String url;

    FallbackRequest(NetworkRequest parent, Context context, String url) {
        super(context);
        this.parent = parent;
        this.url = url;
    }

    @Override
    public final String getUrl() {
        return url;
    }
}
