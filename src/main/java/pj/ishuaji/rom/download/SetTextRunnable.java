/*
 * Sets a text view to the rom_order_by string formatted with the given text, and skips the update
 * once the fragment is being removed or detached.
 */
package pj.ishuaji.rom.download;

import android.widget.TextView;

import pj.ishuaji.R;

final class SetTextRunnable implements Runnable {
	final FragDownloadRomNet fragment;
	private final TextView textView;
	private final String text;

	SetTextRunnable(FragDownloadRomNet fragment, TextView textView, String text) {
		this.fragment = fragment;
		this.textView = textView;
		this.text = text;
	}

	@Override
	public final void run() {
		if (!fragment.isRemoving() && !fragment.isDetached()) {
			textView.setText(fragment.getString(R.string.rom_order_by, text));
		}
	}
}
