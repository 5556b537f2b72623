/*
 * Scroll listener on a page's LDScrollView that, when scrolling goes idle, tells each visible
 * child page implementing ScrollAwareFragment. The other scroll callbacks do nothing.
 * ScrollFragment attaches it right after building it and detaches it when its view or the fragment
 * is destroyed.
 */
package co.jaldera.gamecenter.view.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import co.jaldera.framework.view.widget.LDScrollView;
import co.jaldera.framework.view.widget.OnScrollListener;
import co.jaldera.gamecenter.base.ScrollAwareFragment;

import java.util.List;

final class ScrollListenerBinder implements OnScrollListener {
    private final BaseFragment fragment;
    private final LDScrollView scrollView;

    ScrollListenerBinder(BaseFragment fragment, LDScrollView scrollView) {
        this.fragment = fragment;
        this.scrollView = scrollView;
    }

    @Override
    public final void onScrollStart() {

    }

    @Override
    public final void onScrollTop() {
    }

    @Override
    public final void onScrollBottom() {
    }

    @Override
    public final void onScrollIdle() {
        if (fragment != null) {
            // Children are looked up again on each idle event, so pages added or removed since
            // attaching are taken into account.
            ChildFragmentManager fragmentManager = fragment.getChildFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments != null && !fragments.isEmpty()) {
                for (Fragment f : fragments) {
                    // Hidden children are skipped, such as a tab page that is not showing.
                    if (f.isVisible() && f instanceof ScrollAwareFragment) {
                        ScrollAwareFragment awareFragment = (ScrollAwareFragment) f;
                        awareFragment.onScrollIdle();
                    }
                }
            }
        }
    }

    final void attachScrollListener() {
        if (scrollView != null) {
            scrollView.setOnScrollListener(this);
        }
    }

    final void detachScrollListener() {
        if (scrollView != null) {
            scrollView.setOnScrollListener(null);
        }
    }

}
