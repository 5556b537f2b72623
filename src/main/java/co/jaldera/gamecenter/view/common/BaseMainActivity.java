/*
 * Main screen host: it builds a title bar, a five-tab bottom bar and a left sliding menu, and
 * keeps them in step with the PageType that pages report. onData stores the type and posts
 * MenuStateRunnable to refresh the bars, onMessage posts a title, onSelect closes the menu and
 * stacks a page 300 ms later. onChanged places pages on the inherited stack and then sets menu
 * swiping from the stack depth. onKeyDown adds key delegation by page type, a Manager-to-Home
 * fallback and a two-press exit on top of the stack's back handling. Subclasses supply the first
 * page.
 */
package co.jaldera.gamecenter.view.common;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import co.jaldera.framework.utils.common.ToastUtils;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.StringResources;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.utils.FragmentNavigator;
import co.jaldera.gamecenter.view.category.CategoryFragment;
import co.jaldera.gamecenter.view.common.listener.DataListener;
import co.jaldera.gamecenter.view.common.listener.ItemListener;
import co.jaldera.gamecenter.view.common.listener.KeyEventReceiver;
import co.jaldera.gamecenter.view.common.listener.ViewListener;
import co.jaldera.gamecenter.view.download.HomeFragment;
import co.jaldera.gamecenter.view.online.OnlineGameFragment;
import co.jaldera.gamecenter.view.rank.RankFragment;
import co.jaldera.gamecenter.view.software.SoftwareFragment;

import com.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMainActivity extends FragmentStackActivity implements View.OnClickListener, ViewListener, ItemListener, DataListener {
    private TextView titleText;
    private SlidingMenu slidingMenu;
    private TextView rightButton;
    private View logoButton, backButton, leftButton, titleBar, bottomBar;
    private View homeTab, categoryTab, rankTab, gameTab, softTab;

    /**
     * Starts as Home, matching the home tab that init selects before any page reports a type.
     */
    private PageType pageType = PageType.Home;

    final void setTitle(String title) {
        titleText.setText(title);
    }

    final void updateViews() {
        if (pageType.hasBottomBar()) {
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
        }
        if (pageType.hasTitleBar()) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
        // The back button replaces the logo whenever a page is stacked above the root, and always
        // on Manager pages, whose back leads to Home.
        if (fragmentStack.size() > 1 || pageType == PageType.Manager) {
            backButton.setVisibility(View.VISIBLE);
            logoButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.GONE);
            logoButton.setVisibility(View.VISIBLE);
        }
        if (pageType.hasLeftButton()) {
            leftButton.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.GONE);
        }
        int titleRes = pageType.getTitleRes();
        // A value of 0 or below keeps the current title text, which a page may set through
        // showTitle.
        if (titleRes > 0) {
            setTitle(getString(titleRes));
        }
    }

    private void clearTabSelection() {
        homeTab.setSelected(false);
        categoryTab.setSelected(false);
        rankTab.setSelected(false);
        gameTab.setSelected(false);
        softTab.setSelected(false);
    }

    @Override
    public final void onData(PageType pageType) {
        // Null (child pages) and an unchanged type are ignored, so repeated reports queue no extra
        // refresh; the refresh runs later from the message queue.
        if (pageType != null && this.pageType != pageType) {
            this.pageType = pageType;
            post(new MenuStateRunnable(this));
        }
    }

    @Override
    public final void onSelect(BaseFragment selected) {
        // Unless slidingMenu.isMenuShowing() returns true, the selection is dropped. Otherwise the page is
        // added on top 300 ms later.
        if (slidingMenu.isMenuShowing()) {
            slidingMenu.toggle();
            postDelayed(new ShowFragmentRunnable(this, selected), 300);
        }
    }

    @Override
    public final void onChanged(BaseFragment selected, boolean isSwitchFragment) {
        super.onChanged(selected, isSwitchFragment);
        // After super, swiping is turned off when more than one page is stacked. On the root page
        // onNext turns it on.
        if (fragmentStack.size() > 1) {
            onPrevious();
        } else {
            onNext();
        }
    }

    @Override
    public final void onMessage(String message) {
        // Null or empty titles are ignored.
        if (!TextUtils.isEmpty(message)) {
            post(new ShowTitleRunnable(this, message));
        }
    }

    @Override
    public final void onToggle(boolean goingBack) {
        // On a root Manager page, back neither pops nor counts toward exit: it clears
        // HomeFragment.firstLoad and calls onChanged with false, which pops the Manager page and
        // adds Home in its place.
        if (fragmentStack.size() <= 1 && pageType == PageType.Manager) {
            HomeFragment.firstLoad = false;
            onChanged(new HomeFragment(), false);
        } else {
            super.onToggle(goingBack);
        }
    }

    @Override
    protected final void init() {
        // The stack is empty here, so the overridden findViewById falls through to the activity's
        // own views.
        titleBar = findViewById(ResourceIds.widget_titlebar);
        leftButton = (View) titleBar.findViewById(ResourceIds.btn_left);
        leftButton.setOnClickListener(this);
        rightButton = (TextView) titleBar.findViewById(ResourceIds.btn_right);
        backButton = (View) titleBar.findViewById(ResourceIds.btn_back);
        backButton.setOnClickListener(this);
        logoButton = (View) titleBar.findViewById(ResourceIds.btn_logo);
        logoButton.setOnClickListener(this);
        titleText = (TextView) titleBar.findViewById(ResourceIds.txt_title);

        bottomBar = findViewById(ResourceIds.widget_bottombar);
        homeTab = bottomBar.findViewById(ResourceIds.bottombar_home);
        homeTab.setOnClickListener(this);
        categoryTab = bottomBar.findViewById(ResourceIds.bottombar_category);
        categoryTab.setOnClickListener(this);
        rankTab = bottomBar.findViewById(ResourceIds.bottombar_rank);
        rankTab.setOnClickListener(this);
        gameTab = bottomBar.findViewById(ResourceIds.bottombar_game);
        gameTab.setOnClickListener(this);
        softTab = bottomBar.findViewById(ResourceIds.bottombar_soft);
        softTab.setOnClickListener(this);

        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        // The menu is three quarters of the display width; a 720 px display gives a 540 px menu.
        slidingMenu.setBehindWidth(getWindowManager().getDefaultDisplay().getWidth() * 3 / 4);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        slidingMenu.setMenu(ResourceLayouts.gc_frag_slidingmenu_container);

        // These repeat lookups of the same bars: the left button gets the search drawable, the
        // right button is hidden, and Home starts selected to match the initial Home type.
        View titlebar = (View) findViewById(ResourceIds.widget_titlebar);
        titlebar.findViewById(ResourceIds.btn_left).setBackgroundResource(
                R.drawable.gc_selector_btn_search);
        titlebar.findViewById(ResourceIds.btn_right).setVisibility(View.GONE);

        View bottombar = (View) findViewById(ResourceIds.widget_bottombar);
        View homeTabView = bottombar.findViewById(ResourceIds.bottombar_home);
        homeTabView.setSelected(true);

        // Runs before the first page is pushed, so the bars show the initial Home type.
        updateViews();
        //Initial page to show
        BaseFragment fragment = createInitialFragment();
        // A subclass returning null starts with an empty stack.
        if (fragment != null) {
            // With the stack empty, false still adds the page as the root.
            onChanged(fragment, false);
        }
    }

    @Override
    protected int release() {
        // Container id passed to every fragment add and to dispatchKeyToFragment's lookup.
        return 0;
    }

    protected abstract BaseFragment createInitialFragment();

    @Override
    public final void onNext() {
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
    }

    @Override
    public final void onPrevious() {
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // The back button goes straight to onToggle, without the key delegation onKeyDown applies.
        if (v == backButton) {
            onToggle(true);
        } else if (v == logoButton) {
            slidingMenu.toggle();
        } else if (v == leftButton) {
            // toggleSearch gets false only on SearchResult pages and true everywhere else.
            if (pageType == PageType.SearchResult) {
                FragmentNavigator.toggleSearch(this, false);
            } else {
                FragmentNavigator.toggleSearch(this, true);
            }
        } else if (v == homeTab) {
            // A tab already selected does nothing. Otherwise its page replaces the top page
            // (false), and pages under it stay: stack [Home, Detail], tap Rank gives [Home, Rank].
            if (!v.isSelected()) {
                clearTabSelection();
                v.setSelected(true);
                onChanged(new HomeFragment(), false);
            }
        } else if (v == categoryTab) {
            if (!v.isSelected()) {
                clearTabSelection();
                v.setSelected(true);
                onChanged(new CategoryFragment(), false);
            }
        } else if (v == rankTab) {
            if (!v.isSelected()) {
                clearTabSelection();
                v.setSelected(true);
                onChanged(new RankFragment(), false);
            }
        } else if (v == gameTab) {
            if (!v.isSelected()) {
                clearTabSelection();
                v.setSelected(true);
                onChanged(new OnlineGameFragment(), false);
            }
        } else if (v == softTab) {
            if (!v.isSelected()) {
                clearTabSelection();
                v.setSelected(true);
                onChanged(new SoftwareFragment(), false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Page types that delegate keys take every key: each stacked KeyEventReceiver gets
        // onKeyEventUnhandled, then the container's fragment gets handleBackKey, and the key is
        // consumed, so no pop or exit happens here. The stack is copied so receivers that change
        // it don't disturb the loop.
        if (pageType.delegatesKeys()) {
            List<Fragment> fragmentList = new ArrayList<Fragment>(fragmentStack);
            if (fragmentList != null && !fragmentList.isEmpty()) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof KeyEventReceiver) {
                        KeyEventReceiver receiver = (KeyEventReceiver) fragment;
                        receiver.onKeyEventUnhandled(keyCode, event);
                    }
                }
            }
            dispatchKeyToFragment(keyCode, event);
            return true;
        }
        // Above the root, back and menu fall through to super, which pops the top page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragmentStack.size() <= 1) {
                if (pageType == PageType.Manager) {
                    HomeFragment.firstLoad = false;
                    onChanged(new HomeFragment(), false);
                    return true;
                }
                // Example: presses 0.4 s apart. The first opens the menu, sets the count to 1 and
                // shows the toast. The second makes it 2 and falls through to super.onKeyDown,
                // whose onToggle raises it to 3 and finishes. A gap over one second lets
                // BackPressResetTask zero the count, so the toast shows again.
                if (!slidingMenu.isMenuShowing()) {
                    slidingMenu.toggle();
                }
                // A second press within a second falls through and exits
                backPressCount++;
                postDelayed(new BackPressResetTask(this), 1000);
                if (backPressCount <= 1) {
                    ToastUtils.show(this, StringResources.toast_exit);
                    return true;
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Menu on the root page is always consumed; it calls slidingMenu.toggle() only outside
            // Manager.
            if (fragmentStack.size() <= 1) {
                if (pageType != PageType.Manager) {
                    slidingMenu.toggle();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
