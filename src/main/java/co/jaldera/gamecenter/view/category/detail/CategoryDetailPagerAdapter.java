/*
 * Supplies the three list pages of the category detail screen, each a ListFragment for the same
 * category id. Page 0 uses Category.GAME_CATEGORY_DOWNLOAD, page 1 uses GAME_CATEGORY_UP, and any
 * other position uses GAME_CATEOGRY_NEW.
 */
package co.jaldera.gamecenter.view.category.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import co.jaldera.gamecenter.view.common.list.Category;
import co.jaldera.gamecenter.view.common.list.ListFragment;

final class CategoryDetailPagerAdapter extends FragmentPagerAdapter {
	
	private final String categoryId;
	
	CategoryDetailPagerAdapter(FragmentManager manager, String categoryId) {
		super(manager);
		this.categoryId = categoryId;
	}
	
	@Override
	public final int getCount() {
		// Must stay equal to the three tabs that the detail fragment maps to positions 0 to 2.
		return 3;
	}

	@Override
	public final Fragment getItem(int position) {
		return position == 0 ? ListFragment.newInstanceWithCategory(Category.GAME_CATEGORY_DOWNLOAD, categoryId) : 
			(position == 1 ? ListFragment.newInstanceWithCategory(Category.GAME_CATEGORY_UP, categoryId) : 
				ListFragment.newInstanceWithCategory(Category.GAME_CATEOGRY_NEW, categoryId));
	}
	
}
