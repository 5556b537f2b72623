package co.jaldera.gamecenter.view.common.listener;

import android.os.Bundle;

/**
 * Keeps BundleListeners for its child pages and relays their bundles.
 */
public interface ListenerHost {
    void addListener(BundleListener listener, boolean sealListeners);

    void removeListener(BundleListener listener, boolean sealListeners);

    void broadcastBundle(Bundle data, boolean sealListeners);
}
