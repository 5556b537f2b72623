/*
 * Supplies the list fragments for SoftwareFragment's pager: download, up and new, in the same
 * order as the tabs and within the fixed count of 3.
 */
package co.jaldera.gamecenter.view.software;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import co.jaldera.gamecenter.view.common.list.Category;
import co.jaldera.gamecenter.view.common.list.ListFragment;

//分为三个页面的的滑动控制
final class SoftwarePagerAdapter extends FragmentPagerAdapter {

    SoftwarePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position. Any
        // position past 1 falls through to the Soft_New list.
        if (position == 0) { //第一页 下载页面加载
            return ListFragment.newInstance(Category.Soft_Download, false, true);
        } else if (position == 1) { //第二页  列表加载
            return ListFragment.newInstance(Category.Soft_Up, false, true);
        } else { //第三页加载

            return ListFragment.newInstance(Category.Soft_New, false, true);
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
