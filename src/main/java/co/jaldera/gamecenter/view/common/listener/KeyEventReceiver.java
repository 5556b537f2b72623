package co.jaldera.gamecenter.view.common.listener;

import android.view.KeyEvent;

/**
 * Pages that take the keys the host passes on.
 */
public interface KeyEventReceiver {
    void handleBackKey(int keyCode, KeyEvent event);

    void onKeyEventUnhandled(int keyCode, KeyEvent event);
}
