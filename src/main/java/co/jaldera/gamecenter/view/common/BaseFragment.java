/*
 * Common base for pages: it keeps a static registry of pages whose views exist, finds a page's
 * parent by walking up the view tree, and passes page events up to the hosting activity's
 * DataListener, ViewListener and ItemListener. injectViews registers the page and reports its page
 * type; onDestroyView removes its child pages and unregisters it. Bundle listeners use two levels:
 * a call with sealListeners false is forwarded once to the parent ListenerHost with true, and only
 * a call with true touches this page's own set.
 */
package co.jaldera.gamecenter.view.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import co.jaldera.framework.view.BaseHappensFragment;
import co.jaldera.framework.view.PostHelper;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.common.listener.BundleListener;
import co.jaldera.gamecenter.view.common.listener.DataListener;
import co.jaldera.gamecenter.view.common.listener.ItemListener;
import co.jaldera.gamecenter.view.common.listener.KeyEventReceiver;
import co.jaldera.gamecenter.view.common.listener.ListenerHost;
import co.jaldera.gamecenter.view.common.listener.ViewListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class BaseFragment extends BaseHappensFragment implements ListenerHost, ViewListener, KeyEventReceiver {
    /**
     * Raw set of BundleListener instances; a listener added twice is kept once.
     */
    private HashSet listeners = new HashSet();
    private boolean listenersSealed = false;
    /**
     * Pages whose views exist; support-v4 r7 has no nested fragments, so a page finds its parent
     * among them by its view.
     */
    private static final ArrayList<BaseFragment> shownPages = new ArrayList<BaseFragment>();

    @Override
    public void injectViews(View view, Bundle state) {
        // Registration comes after super.injectViews, and the contains check keeps the page listed
        // once when injectViews runs again for it.
        super.injectViews(view, state);
        if (!shownPages.contains(this)) {
            shownPages.add(this);
        }
        // Reports the type on every view injection; BaseMainActivity.onData ignores null and
        // unchanged types.
        notifyPageType();
    }

    static List<BaseFragment> getShownPages() {
        // Returns a copy, so callers can iterate while pages register or unregister.
        return new ArrayList<BaseFragment>(shownPages);
    }

    /**
     * Child pages are added to the activity's manager, into containers of this page's view.
     */
    public final ChildFragmentManager getChildFragmentManager() {
        // Builds a new wrapper on every call; nothing here caches it.
        return new ChildFragmentManager(this, getActivity().getSupportFragmentManager());
    }

    /**
     * The page whose view holds this page's view, or null.
     */
    public final Fragment getParentFragment() {
        // Returns null while this page has no view.
        View view = getView();
        ViewParent parent = view == null ? null : view.getParent();
        // Climbs one view parent per pass, checking every registered page except this one, so the
        // nearest enclosing page wins. Example: page A's view holds a FrameLayout that holds B's
        // view; from B, the FrameLayout matches no page, then A's view matches and A is returned.
        // The loop ends at the first parent that is not a View.
        while (parent instanceof View) {
            for (BaseFragment page : shownPages) {
                if (page != this && page.getView() == parent) {
                    return page;
                }
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * The child pages go with this page's view. An activity that ends takes all pages itself.
     */
    @Override
    public void onDestroyView() {
        // A finishing or destroyed activity removes its pages itself, so children are only
        // collected while it lives.
        boolean ending = getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed();
        List<Fragment> children = ending ? null : getChildFragmentManager().getFragments();
        if (children != null && !children.isEmpty()) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            for (Fragment child : children) {
                transaction.remove(child);
            }
            // commitAllowingStateLoss avoids the exception a plain commit throws after the
            // activity has saved its state.
            transaction.commitAllowingStateLoss();
        }
        // After this, the page can no longer be returned as anyone's parent.
        shownPages.remove(this);
        super.onDestroyView();
    }

    private void notifyPageType() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof DataListener) {
            DataListener dataListener = (DataListener) activity;
            dataListener.onData(getPageType());
        }
    }

    protected final void showSoftInputDelayed(TextView textView) {
        SoftInputRunnable myRunnable = new SoftInputRunnable(this, textView);
        // The keyboard request runs 350 ms later through handler, and only if the page is attached
        // now; otherwise nothing is posted.
        if (super.isAttached()) {
            PostHelper.postDelayed(handler, myRunnable, 350);
        }
    }

    @Override
    public final void addListener(BundleListener listener, boolean sealListeners) {
        if (listener != null) {
            // With sealListeners false the listener is stored in the parent ListenerHost's set,
            // not here; with no such parent it is dropped. Example: a child calling addListener(l,
            // false) puts l in its parent's set, so the parent's broadcasts reach it.
            if (!sealListeners) {
                Fragment parent = this.getParentFragment();
                if (parent != null && parent instanceof ListenerHost) {
                    ListenerHost host = (ListenerHost) parent;
                    host.addListener(listener, true);
                }
            } else if (!listenersSealed && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public final void broadcastBundle(Bundle data, boolean sealListeners) {
        if (data != null) {
            // A false call forwards once to the parent with true, so a child's broadcast reaches
            // every listener registered on its parent, including those of sibling children. With
            // true, delivery follows the HashSet's iteration order, which is unspecified.
            if (!sealListeners) {
                Fragment parent = this.getParentFragment();
                if (parent != null && parent instanceof ListenerHost) {
                    ListenerHost host = (ListenerHost) parent;
                    host.broadcastBundle(data, true);
                }
            } else {
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    BundleListener listener = (BundleListener) iterator.next();
                    listener.onBundle(data);
                }
            }
        }
    }

    /**
     * Clears the support Fragment's private mChildFragmentManager, so a later attach gets a new
     * child manager. support-v4 r7 has no such field: then there is nothing to clear.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Drop the child fragment manager once the fragment is detached
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
            // A failed access after setAccessible(true) surfaces as an unchecked exception; only a
            // missing field is ignored.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onChanged(BaseFragment selected, boolean stack) {
        // Page switches are passed to the activity, which owns the page stack.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof ViewListener) {
            ViewListener viewListener = (ViewListener) activity;
            viewListener.onChanged(selected, stack);
        }
    }

    /**
     * FragmentStackActivity.onToggle calls this on the page uncovered by a pop, so the host's bars
     * and title follow that page again.
     */
    public void refreshHost() {
        notifyPageType();
    }

    @Override
    public final void onToggle(boolean justPop) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof ViewListener) {
            ViewListener viewListener = (ViewListener) activity;
            viewListener.onToggle(justPop);
        }
    }

    @Override
    public void handleBackKey(int keyCode, KeyEvent event) {
        // Back removes every child page in one transaction; other keys do nothing.
        // FragmentStackActivity reaches this through dispatchKeyToFragment.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if (fragmentList != null && !fragmentList.isEmpty()) {
                FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
                for (int i = 0, size = fragmentList.size(); i < size; i++) {
                    Fragment fragment = fragmentList.get(i);
                    fragmentTransaction.remove(fragment);
                }
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void onKeyEventUnhandled(int keyCode, KeyEvent event) {

    }

    @Override
    protected void initView(View layout, Bundle args) {

    }

    @Override
    public final void removeListener(BundleListener listener, boolean sealListeners) {
        if (listener != null) {
            // Mirrors addListener: false asks the parent to remove the listener from its set, true
            // removes it from this page's set.
            if (!sealListeners) {
                Fragment parent = this.getParentFragment();
                if (parent != null && parent instanceof ListenerHost) {
                    ListenerHost host = (ListenerHost) parent;
                    host.removeListener(listener, true);
                }
            } else {
                listeners.remove(listener);
            }
        }
    }

    protected final void openFragment(BaseFragment selected) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof ItemListener) {
            ItemListener dataListener = (ItemListener) activity;
            dataListener.onSelect(selected);
        }
    }

    protected final void showTitle(String title) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof DataListener) {
            DataListener dataListener = (DataListener) activity;
            dataListener.onMessage(title);
        }
    }

    protected abstract PageType getPageType();

    /**
     * Recurses through child pages, so one call reaches every BaseFragment below this page.
     * FragmentStackActivity calls it on the page about to be covered.
     */
    public void onPageShown() {
        ChildFragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment f : fragments) {
                if (f instanceof BaseFragment) {
                    BaseFragment fragment = (BaseFragment) f;
                    fragment.onPageShown();
                }
            }
        }
    }

    /**
     * Sends a back press with a null event through the activity's onKeyDown, so it takes the same
     * path as the hardware key: BaseMainActivity's exit prompt or the stack pop. Requires an
     * attached activity.
     */
    public final void goBack() {
        FragmentActivity activity = getActivity();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    /**
     * On BaseMainActivity, onNext sets full-screen touch mode, so a swipe anywhere opens the
     * sliding menu.
     */
    public final void enableMenuSwipe() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof ItemListener) {
            ItemListener dataListener = (ItemListener) activity;
            dataListener.onNext();
        }
    }

    /**
     * onPrevious sets touch mode NONE, so swiping no longer opens the menu.
     */
    public final void disableMenuSwipe() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof ItemListener) {
            ItemListener dataListener = (ItemListener) activity;
            dataListener.onPrevious();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Default layout for pages that don't override onCreateView.
        return inflater.inflate(ResourceLayouts.gc_frag_developing, container, false);
    }

    public static void hideKeyboard(BaseFragment frag) {
        // When no view has focus, getCurrentFocus returns null; the resulting exception is caught
        // and printed, and the keyboard stays as it is.
        try {
            InputMethodManager imm = (InputMethodManager) frag.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(frag.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
