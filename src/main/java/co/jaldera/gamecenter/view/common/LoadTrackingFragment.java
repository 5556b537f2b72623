/*
 * Parent page that counts visibility reports from an expected number of child pages and turns them
 * into LoadListener callbacks on itself. Children reach onLoad, onClear and onHidden through
 * BaseChildFragment's notify methods, and each call is forwarded to a LoadCounter built in
 * injectViews from getExpectedChildCount. resetLoadState zeroes the counter and asks
 * GalleryListener children to refresh, so counting starts over.
 */
package co.jaldera.gamecenter.view.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.view.common.listener.ActionListener;
import co.jaldera.gamecenter.view.common.listener.GalleryListener;
import co.jaldera.gamecenter.view.common.listener.LoadListener;

import java.util.List;

/**
 * Fragment that tracks the loading state of its child fragments
 */
public abstract class LoadTrackingFragment extends ScrollFragment implements ActionListener, LoadListener {
    @Override
    protected TaskQueue getPresenter() {
        return null;
    }

    private LoadCounter loadCounter = null;

    @Override
    public void injectViews(View view, Bundle state) {
        super.injectViews(view, state);
        // A new counter per view injection, so counts never carry over from an earlier view.
        loadCounter = new LoadCounter(this, getExpectedChildCount());
    }

    protected abstract int getExpectedChildCount();

    @Override
    protected int getScrollViewId() {
        // 0 makes ScrollFragment skip binding a scroll listener.
        return 0;
    }

    public final void resetLoadState() {
        // Fields are reset in place, keeping the same callback and expected count.
        LoadCounter loadCounter = this.loadCounter;
        loadCounter.shownCount = 0;
        loadCounter.hiddenCount = 0;
        loadCounter.firstShown = false;
        loadCounter.allHiddenReached = false;
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment f : fragments) {
            if (f instanceof GalleryListener) {
                GalleryListener listener = (GalleryListener) f;
                listener.refresh();
            }
        }
    }

    @Override
    public final void onLoad() {
        loadCounter.onLoad();
    }

    @Override
    public final void onClear() {
        loadCounter.onClear();
    }

    @Override
    public final void onHidden() {
        loadCounter.onHidden();
    }
}
