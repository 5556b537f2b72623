/*
 * Runnable posted by SoftwareFragment.refreshHost that reapplies the menu swipe rule from
 * currentPage: swiping is allowed on page 0 and blocked on every other page.
 */
package co.jaldera.gamecenter.view.software;

final class PageLoadTask implements Runnable {
    final SoftwareFragment fragment;

    PageLoadTask(SoftwareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.currentPage == 0) {
            fragment.enableMenuSwipe(); // 下载页面
        } else {
            fragment.disableMenuSwipe(); // 列表页面
        }
    }
}
