/*
 * Base for pages nested inside another page: it reports no page type of its own and forwards its
 * visibility events to the enclosing page if that page implements ActionListener. The parent is
 * found through BaseFragment.getParentFragment, which walks up the view tree. So the notify
 * methods do nothing until this page's view sits inside the parent's view.
 */
package co.jaldera.gamecenter.view.common;

import android.support.v4.app.Fragment;

import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.common.listener.ActionListener;

public abstract class BaseChildFragment extends BaseFragment {
    @Override
    protected final PageType getPageType() {
        // Null makes BaseMainActivity.onData ignore the report, so showing a child page never
        // changes the host's bars, title or page type.
        return null;
    }

    /**
     * These report to an ActionListener parent: first shown calls onLoad, shown calls onClear,
     * hidden calls onHidden. LoadTrackingFragment counts them.
     */
    public final void notifyParentFirstShown() {
        Fragment fragmentParent = getParentFragment();
        if (fragmentParent != null) {
            if (fragmentParent instanceof ActionListener) {
                ActionListener actionListener = (ActionListener) fragmentParent;
                actionListener.onLoad();
            }
        }
    }

    public final void notifyParentShown() {
        Fragment fragmentParent = getParentFragment();
        if (fragmentParent != null) {
            if (fragmentParent instanceof ActionListener) {
                ActionListener actionListener = (ActionListener) fragmentParent;
                actionListener.onClear();
            }
        }
    }

    public final void notifyParentHidden() {
        Fragment fragmentParent = getParentFragment();
        if (fragmentParent != null) {
            if (fragmentParent instanceof ActionListener) {
                ActionListener actionListener = (ActionListener) fragmentParent;
                actionListener.onHidden();
            }
        }
    }
}
