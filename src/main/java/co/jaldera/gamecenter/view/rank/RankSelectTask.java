/*
 * Runnable that re-applies the rank fragment's menu swipe state: on if currentPage is 0, off for
 * any other value, read at run time.
 */
package co.jaldera.gamecenter.view.rank;

/**
 * 重置排行选择.
 * <ul>
 * <li>排行包含《总排行》《网络游戏》两项。默认以总排行为开始。</li>
 * <li>按当前页卡重新设置页面状态。</li>
 * </ul>
 */
final class RankSelectTask implements Runnable {
    final RankFragment fragment;
    RankSelectTask(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.currentPage == 0)
            fragment.enableMenuSwipe();
        else
            fragment.disableMenuSwipe();
    }
}
