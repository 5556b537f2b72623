/*
 * Puts a list of downloaded ROMs on screen. It installs a new LocalRomAdapter over the items and
 * routes item clicks and long clicks to the fragment. It then hides the first two views and shows
 * the third.
 */
package pj.ishuaji.rom.download;

import android.view.View;
import android.widget.ListView;

import java.util.List;

final class ShowListRunnable implements Runnable {
    final FragDownloadRomLocal fragment;
    private final View firstView;
    private final View secondView;
    private final View thirdView;
    private final List items;
    private final ListView listView;

    ShowListRunnable(FragDownloadRomLocal fragment, ListView listView, List items, View firstView, View secondView, View thirdView) {
        this.fragment = fragment;
        this.listView = listView;
        this.items = items;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public final void run() {
        // A new adapter is built each run, because LocalRomAdapter fixes its row count when it is
        // constructed.
        this.listView.setAdapter(new LocalRomAdapter(this.fragment, this.items, (byte) 0));
        // These calls require the fragment to implement both the item-click and item-long-click
        // listeners.
        this.listView.setOnItemClickListener(this.fragment);
        this.listView.setOnItemLongClickListener(this.fragment);
        this.firstView.setVisibility(View.GONE);
        this.secondView.setVisibility(View.GONE);
        this.thirdView.setVisibility(View.VISIBLE);
    }
}
