package cn.seltavex.framework.share;

import android.content.Intent;

/**
 * Builds the chooser for sharing a text, e.g. createShareIntent("分享到...", text).
 */
public final class ShareIntentBuilder {
    private static ShareIntentBuilder instance;

    private ShareIntentBuilder() {
    }

    public static ShareIntentBuilder getInstance() {
        if (instance == null) {
            instance = new ShareIntentBuilder();
        }
        return instance;
    }

    public static ShareIntentBuilder getBuilder() {
        return getInstance();
    }

    public final Intent createShareIntent(String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(send, title);
    }

    public final Intent buildIntent(String title, String text) {
        return createShareIntent(title, text);
    }
}
