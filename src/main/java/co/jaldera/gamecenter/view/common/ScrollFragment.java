/*
 * When getScrollViewId returns a positive id, finds that LDScrollView in the page's view and binds
 * a ScrollListenerBinder, so scroll-idle events reach visible child pages. The binding is released
 * in both onDestroyView and onDestroy; the second release only disables the view again, because
 * the binder is already null.
 */
package co.jaldera.gamecenter.view.common;

import android.os.Bundle;
import android.view.View;

import co.jaldera.framework.view.widget.LDScrollView;

/**
 * Handles scroll idle listeners
 */
public abstract class ScrollFragment extends BaseFragment {

    protected abstract int getScrollViewId();

    private LDScrollView scrollView;
    private ScrollListenerBinder scrollListener = null;

    @Override
    protected void initView(View layout, Bundle args) {
        super.initView(layout, args);
        // An id of 0 or below skips binding entirely.
        if (getScrollViewId() > 0) {
            View view = getView();
            scrollView = (LDScrollView) view.findViewById(getScrollViewId());
            scrollListener = new ScrollListenerBinder(this, scrollView);
            scrollListener.attachScrollListener();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseScrollView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseScrollView();
    }

    private void releaseScrollView() {
        if (scrollListener != null) {
            scrollListener.detachScrollListener();
            scrollListener = null;
        }
        if (scrollView != null) {
            scrollView.disable();
        }
    }

}
