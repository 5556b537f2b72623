/*
 * Main-thread task posted at load start that hides the loading and error views and shows the
 * content view. Unlike the download-side switches, it does not check whether the fragment is still
 * attached.
 */
package pj.ishuaji.game.local;

import android.view.View;

final class EmptyViewSwitch implements Runnable {
	final FragGameLocal fragment;
	private final View loadingView;
	private final View errorView;
	private final View contentView;

	EmptyViewSwitch(FragGameLocal fragment, View loadingView, View errorView, View contentView) {
		this.fragment = fragment;
		this.loadingView = loadingView;
		this.errorView = errorView;
		this.contentView = contentView;
	}

	@Override
	public final void run() {
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
	}
}
