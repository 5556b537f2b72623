package co.jaldera.gamecenter.view.common.listener;

import android.os.Bundle;

/**
 * Receives the bundles a page broadcasts through its ListenerHost parent.
 */
public interface BundleListener {
    void onBundle(Bundle data);
}
