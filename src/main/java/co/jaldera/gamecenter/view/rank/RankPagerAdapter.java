/*
 * Supplies the two rank pages by position: position 0 gets the total-ranking list and every other
 * position gets the MMO list, each a ListFragment built with the same two flags.
 */
package co.jaldera.gamecenter.view.rank;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import co.jaldera.gamecenter.view.common.list.Category;
import co.jaldera.gamecenter.view.common.list.ListFragment;

/**
 * 排行页卡适配器.
 * <ul>
 * <li>排行列表有两种：全部（总），网络游戏（MMO类别）。</li>
 * <li>通过该适配器，按位置进行区分。</li>
 * </ul>
 */
final class RankPagerAdapter extends FragmentPagerAdapter {
    RankPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its manager holds no fragment yet for the
        // position.
        return position == 0 ? ListFragment
                .newInstance(Category.Rank_TOTAL, false, true) : ListFragment.newInstance(Category.Rank_MMO, false, true);
    }
}
