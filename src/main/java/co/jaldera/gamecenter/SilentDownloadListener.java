/*
 * Text callback for the startup update check that ignores both empty and successful responses; it
 * only keeps a reference to the app.
 */
package co.jaldera.gamecenter;

import co.jaldera.framework.utils.TextCallback;

final class SilentDownloadListener extends TextCallback {
	final GameCenterApp								app;
	
	SilentDownloadListener(GameCenterApp app) {
		this.app = app;
	}

	@Override
	public final void onEmpty() {
	}

	@Override
	public final void onSuccess(String content) {
	}
}
