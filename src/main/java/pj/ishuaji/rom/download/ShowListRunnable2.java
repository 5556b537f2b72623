/*
 * Shows a loaded batch of ROM items on the UI thread. It builds the list adapter on the first
 * batch or adds later batches to it, then hides four views, shows the fifth and the list, and
 * hides progress. Nothing happens once the fragment is removing or detached.
 */
package pj.ishuaji.rom.download;

import android.view.View;

import java.util.List;

final class ShowListRunnable2 implements Runnable {
	final FragDownloadRomNet fragment;
	private final List items;
	private final View firstView;
	private final View secondView;
	private final View thirdView;
	private final View fourthView;
	private final View fifthView;

	ShowListRunnable2(FragDownloadRomNet fragment, List items, View firstView, View secondView, View thirdView, View fourthView,
			View fifthView) {
		this.fragment = fragment;
		this.items = items;
		this.firstView = firstView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
		this.fifthView = fifthView;
	}

	@Override
	public final void run() {
		if (!fragment.isRemoving() && !fragment.isDetached()) {
			// A null adapter marks a first page, either at start or after ResetAndSwitchRunnable
			// cleared it. The list then gets a new adapter, is scrolled to the top and is wired
			// for item clicks.
			if (fragment.adapter == null) {
				fragment.adapter = new RomListAdapter(fragment.getActivity(), fragment, items);
				fragment.listView.setAdapter(fragment.adapter);
				fragment.listView.scrollTo(0, 0);
				fragment.listView.setOnItemClickListener(fragment);
			} else {
				// Later batches go to the existing adapter's addRoms instead of replacing it, and
				// the layout is requested again.
				fragment.adapter.addRoms(items);
				fragment.listView.requestLayout();
			}
			FragDownloadRomNet.setViewVisibility(firstView, View.GONE);
			FragDownloadRomNet.setViewVisibility(secondView, View.GONE);
			FragDownloadRomNet.setViewVisibility(thirdView, View.GONE);
			FragDownloadRomNet.setViewVisibility(fourthView, View.GONE);
			FragDownloadRomNet.setViewVisibility(fifthView, View.VISIBLE);
			FragDownloadRomNet.setViewVisibility(fragment.listView, View.VISIBLE);

			FragDownloadRomNet.hideProgress(fragment);
		}
	}
}
