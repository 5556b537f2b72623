/*
 * Supplies two detail pages: a DetailFragment at position 0 and a CommentFragment at any other
 * position. It creates a new instance each time getItem is called.
 */
package co.jaldera.gamecenter.view.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class DetailPagerAdapter extends FragmentPagerAdapter {

  DetailPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public final int getCount() {
    return 2;
  }

  @Override
  public final Fragment getItem(int position) {
    return position == 0 ?
        new DetailFragment() : new CommentFragment();
  }
}
