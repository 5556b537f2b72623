/*
 * Keeps a stack of pages over one container and navigates on it: onChanged either stacks a new
 * page over the current one or replaces the top, and onToggle pops one page or, on the last page,
 * counts back presses toward finishing. Back keys go to onToggle first; every key is then offered
 * to the fragment the manager finds in the container named by release().
 */
package co.jaldera.gamecenter.view.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import co.jaldera.framework.view.BaseActivity;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.view.common.listener.KeyEventReceiver;
import co.jaldera.gamecenter.view.common.listener.ViewListener;

import java.util.Stack;

/**
 * Base activity with page navigation
 */
public abstract class FragmentStackActivity extends BaseActivity implements ViewListener {

    /**
     * Raw stack of BaseFragment pages with the visible page on top; subclasses read its size to
     * choose back, button and swipe behavior.
     */
    protected Stack fragmentStack = new Stack();
    /**
     * Shared with BaseMainActivity and BackPressResetTask: raised per root back press, zeroed by
     * the reset task.
     */
    protected int backPressCount = 0;

    protected final void dispatchKeyToFragment(int keyCode, KeyEvent event) {
        // Looked up through the fragment manager by container id, not taken from the stack.
        Fragment fragment = getSupportFragmentManager().findFragmentById(release());
        if (fragment != null && fragment instanceof KeyEventReceiver) {
            ((KeyEventReceiver) fragment).handleBackKey(keyCode, event);
        }
    }

    @Override
    public void onChanged(BaseFragment fragment, boolean isSwitchFragment) {
        if (fragment != null) {
            try {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Example: with stack [A], onChanged(B, true) animates B in, calls A.onPageShown
                // and keeps A added underneath, giving [A, B]; onChanged(B, false) removes A
                // instead, giving [B]. An empty stack always just adds.
                if (isSwitchFragment || fragmentStack.size() == 0) {
                    if (!fragmentStack.isEmpty()) {
                        ft.setCustomAnimations(R.anim.gc_anim_in_right, 0);

                        BaseFragment previous = (BaseFragment) fragmentStack.peek();
                        previous.onPageShown();
                    }
                    ft.add(release(), fragment);
                } else {
                    if (fragmentStack.size() > 0) {
                        Fragment activeFragment = (Fragment) fragmentStack.pop();
                        ft.remove(activeFragment);
                    }
                    ft.add(release(), fragment);
                }
                ft.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Pushed after the try block, whatever the transaction's outcome.
            this.fragmentStack.push(fragment);
        }
    }

    @Override
    public void onToggle(boolean goingBack) {
        FragmentManager fm = getSupportFragmentManager();
        // The popped page animates out to the right; the page beneath gets refreshHost so the
        // activity's bars follow it again.
        if (fragmentStack.size() > 1) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(0, R.anim.gc_anim_out_right);
            Fragment fragment = (Fragment) fragmentStack.pop();
            ft.remove(fragment);
            ft.commit();

            if (fragmentStack.size() > 0) {
                BaseFragment nextFragment = (BaseFragment) fragmentStack.peek();
                nextFragment.refreshHost();
            }
        } else {
            // The second back press on the last page closes the activity
            backPressCount++;
            if (backPressCount >= 2) {
                if (!fragmentStack.isEmpty()) {
                    FragmentTransaction ft = fm.beginTransaction();
                    Fragment fragment = (Fragment) fragmentStack.pop();
                    ft.remove(fragment);
                    ft.commit();
                }
                finish();
                // Zero animations close the activity without a transition.
                overridePendingTransition(0, 0);
            }
        }
    }

    protected abstract int release();

    /**
     * The page on top is searched first. Covered pages stay in the container, and the support
     * library finds the container of a child page through this method, so a child of the top page
     * must not land in a covered page's view of the same id.
     */
    @Override
    public <T extends View> T findViewById(int id) {
        if (!fragmentStack.isEmpty()) {
            View top = ((Fragment) fragmentStack.peek()).getView();
            if (top != null) {
                T view = (T) top.findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        return super.findViewById(id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onToggle(true);
            dispatchKeyToFragment(keyCode, event);
            return true;
        } else {
            dispatchKeyToFragment(keyCode, event);
            return super.onKeyDown(keyCode, event);
        }

    }

}
