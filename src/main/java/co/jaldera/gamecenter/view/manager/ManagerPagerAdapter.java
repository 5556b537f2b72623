/*
 * Pager adapter with two fixed pages: index 0 creates a CompleteTabFragment and any other index
 * creates a ManagerFragment2.
 */
package co.jaldera.gamecenter.view.manager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class ManagerPagerAdapter extends FragmentPagerAdapter {

	ManagerPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public final int getCount() {
		return 2;
	}

	@Override
	public final Fragment getItem(int arg0) {
		// FragmentPagerAdapter calls getItem only when it does not already hold that page's
		// fragment, so a new instance per call is expected.
		return arg0 == 0 ? new CompleteTabFragment() : new ManagerFragment2();
	}

}
