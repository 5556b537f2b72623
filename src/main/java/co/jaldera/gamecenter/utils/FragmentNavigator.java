package co.jaldera.gamecenter.utils;

import co.jaldera.gamecenter.view.account.LoginFragment;
import co.jaldera.gamecenter.view.account.RegistFragment;
import co.jaldera.gamecenter.view.account.editinfo.EditInfoFragment;
import co.jaldera.gamecenter.view.common.BaseFragment;
import co.jaldera.gamecenter.view.common.listener.ViewListener;
import co.jaldera.gamecenter.view.detail.DetailFragment2;
import co.jaldera.gamecenter.view.search.SearchFragment;
import co.jaldera.gamecenter.view.search.SearchResultFragment;

/**
 * Opens the pages that several screens lead to. The host is the page or activity the request
 * comes from; a host that is no ViewListener (a list's empty listener) opens nothing.
 */
public final class FragmentNavigator {

	private FragmentNavigator() {
	}

	private static void change(Object host, BaseFragment page, boolean stack) {
		if (host instanceof ViewListener) {
			((ViewListener) host).onChanged(page, stack);
		}
	}

	/**
	 * The app's detail page, on top of the current page.
	 */
	public static void openDetail(Object host, long id, String title) {
		change(host, DetailFragment2.newInstance(id, title), true);
	}

	public static void openAppDetail(Object host, long id, String title) {
		openDetail(host, id, title);
	}

	public static void showAppDetail(Object host, long id, String title) {
		openDetail(host, id, title);
	}

	public static void openLogin(Object host, boolean stack) {
		change(host, new LoginFragment(), stack);
	}

	public static void openRegister(Object host, boolean stack) {
		change(host, new RegistFragment(), stack);
	}

	/**
	 * From the login page: the registration page.
	 */
	public static void open(BaseFragment from, boolean stack) {
		openRegister(from, stack);
	}

	/**
	 * Ends the password recovery: the login page takes its place.
	 */
	public static void finish(BaseFragment from, boolean stack) {
		openLogin(from, stack);
	}

	public static void navigateToEdit(BaseFragment from, boolean stack, boolean showRegistSuccess) {
		change(from, EditInfoFragment.newInstance(showRegistSuccess), stack);
	}

	public static void showSearchResult(BaseFragment from, String keyword) {
		change(from, SearchResultFragment.newInstance(keyword), true);
	}

	/**
	 * Opens the search page, or with open false goes back from the search result.
	 */
	public static void toggleSearch(ViewListener host, boolean open) {
		if (open) {
			host.onChanged(new SearchFragment(), true);
		} else {
			host.onToggle(true);
		}
	}
}
