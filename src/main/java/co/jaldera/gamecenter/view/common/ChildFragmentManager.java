package co.jaldera.gamecenter.view.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The child pages of one page. support-v4 r7 has no nested fragments, so the children live in the
 * activity's manager, inside containers of the parent's view; this manager hands every call to it
 * and lists the pages whose parent is the owner.
 */
public final class ChildFragmentManager extends FragmentManager {
    private final BaseFragment owner;
    private final FragmentManager manager;

    ChildFragmentManager(BaseFragment owner, FragmentManager manager) {
        this.owner = owner;
        this.manager = manager;
    }

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        for (BaseFragment fragment : BaseFragment.getShownPages()) {
            if (fragment.getParentFragment() == owner) {
                fragments.add(fragment);
            }
        }
        return fragments;
    }

    @Override
    public FragmentTransaction beginTransaction() {
        return manager.beginTransaction();
    }

    /**
     * A page that adds its children while the activity's manager runs its own transaction (a
     * pager set up in initView) cannot run them at once: they stay queued, and that manager runs
     * them before it returns.
     */
    @Override
    public boolean executePendingTransactions() {
        try {
            return manager.executePendingTransactions();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public Fragment findFragmentById(int id) {
        return manager.findFragmentById(id);
    }

    /**
     * Only a child of the owner: pages stacked in the activity may hold pagers with the same id,
     * whose children carry the same tags.
     */
    @Override
    public Fragment findFragmentByTag(String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).getParentFragment() != owner) {
            return null;
        }
        return fragment;
    }

    @Override
    public void popBackStack() {
        manager.popBackStack();
    }

    @Override
    public boolean popBackStackImmediate() {
        return manager.popBackStackImmediate();
    }

    @Override
    public void popBackStack(String name, int flags) {
        manager.popBackStack(name, flags);
    }

    @Override
    public boolean popBackStackImmediate(String name, int flags) {
        return manager.popBackStackImmediate(name, flags);
    }

    @Override
    public void popBackStack(int id, int flags) {
        manager.popBackStack(id, flags);
    }

    @Override
    public boolean popBackStackImmediate(int id, int flags) {
        return manager.popBackStackImmediate(id, flags);
    }

    @Override
    public int getBackStackEntryCount() {
        return manager.getBackStackEntryCount();
    }

    @Override
    public BackStackEntry getBackStackEntryAt(int index) {
        return manager.getBackStackEntryAt(index);
    }

    @Override
    public void addOnBackStackChangedListener(OnBackStackChangedListener listener) {
        manager.addOnBackStackChangedListener(listener);
    }

    @Override
    public void removeOnBackStackChangedListener(OnBackStackChangedListener listener) {
        manager.removeOnBackStackChangedListener(listener);
    }

    @Override
    public void putFragment(Bundle bundle, String key, Fragment fragment) {
        manager.putFragment(bundle, key, fragment);
    }

    @Override
    public Fragment getFragment(Bundle bundle, String key) {
        return manager.getFragment(bundle, key);
    }

    @Override
    public Fragment.SavedState saveFragmentInstanceState(Fragment f) {
        return manager.saveFragmentInstanceState(f);
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        manager.dump(prefix, fd, writer, args);
    }
}
