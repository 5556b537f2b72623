/*
 * Receives the count response and, when ProbeResult can parse it, hands the counts to the activity
 * for the soft and game badges.
 */
package pj.ishuaji.download;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;

final class BadgeResponseCallback implements ResultListener {

    final ListLoader loader;

    BadgeResponseCallback(ListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResult(String result, ResultStatus resultStatus) {
        final ProbeResult data = ProbeResult.parse(result);
        // A null parse leaves the badges as they are.
        if (data != null)
            this.loader.activity.showBadges(data);
    }
}
