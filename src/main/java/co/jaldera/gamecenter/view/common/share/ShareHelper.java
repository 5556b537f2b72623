package co.jaldera.gamecenter.view.common.share;

import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intent that shares a text, with an image when one is given.
 */
public final class ShareHelper {

	public static ShareHelper newBuilder() {
		return new ShareHelper();
	}

	public final Intent build(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return Intent.createChooser(intent, null);
	}

	public final Intent build(String text, Uri image) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent.putExtra(Intent.EXTRA_STREAM, image);
		return Intent.createChooser(intent, null);
	}
}
