/*
 * Builds the tools menu screen. It fills the superuser entry, which is shown only below API 17 and
 * opens through SuperUserClickListener and onSuccess. It then builds one MenuItemView per entry
 * from ConfigProvider, dropping the last entry first, which assumes the list is not empty. Each
 * item's tag holds its icon value. ActTools uses that tag to decide whether to show the new badge,
 * and MenuItemClickListener uses the same tag to mark the function as performed.
 */
package pj.ishuaji.tools;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seltavex.framework.util.ImageCache;

import java.util.List;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.menu.ConfigProvider;
import pj.ishuaji.menu.MenuBean;
import pj.ishuaji.tools.superuser.ActSuperUserPrepare;
import pj.ishuaji.view.ActivityType;
import pj.ishuaji.view.MenuBaseActivity;
import pj.ishuaji.view.MenuItemView;
import framework.install.AppInstaller;

public final class ActTools extends MenuBaseActivity{

	@Override
	protected final void setupContent() {
		LayoutInflater inflater = getLayoutInflater();
		View contentView = inflater.inflate(R.layout.act_menu, null);
		((TextView)contentView.findViewById(R.id.head_label)).setText(R.string.title_softtools);

		/* superuser start */
		View superUser = contentView.findViewById(R.id.super_user);

		TextView superUserTitle = (TextView)superUser.findViewById(R.id.menu_list_label);
		TextView superUserSubTitle = (TextView)superUser.findViewById(R.id.menu_list_sub_label);
		ImageView superUserImage = (ImageView)superUser.findViewById(R.id.menu_list_image);

		superUserTitle.setText(R.string.superuser_label);
		superUserSubTitle.setText(R.string.superuser_sub_label);
		superUserImage.setImageResource(R.drawable.superuser_ic);
		superUser.setOnClickListener(new SuperUserClickListener(this));
		// SDK_INT below 17 means API 16 and lower keep the entry; every later level gets GONE, so
		// the entry takes no layout space.
		if (Build.VERSION.SDK_INT < 17) {
			superUser.setVisibility(View.VISIBLE);
		} else {
			// hide super user entrance on API 17 and above
			superUser.setVisibility(View.GONE);
		}
		/* superUser end */


		List<MenuBean> menuItems = ConfigProvider.getInstance(this).getMenus();
		// remove the last item
		menuItems.remove(menuItems.size() - 1);

		// One shared image cache from the application serves all item icons, so icons loaded on an
		// earlier visit can be reused here.
		ImageCache imageLoader = ((SoftApplication)getApplication()).getImageCache();

		ViewGroup group = (ViewGroup)contentView.findViewById(R.id.item_group);
		AppSettings settings = SharedPrefsSettings.getInstance(this);
		// Items are inflated and added to item_group in list order, so the config order is the
		// on-screen order.
		for (MenuBean menuItem : menuItems) {

			MenuItemView menuItemView = new MenuItemView(this, menuItem);
			// Links the bean to its view before listeners are attached.
			menuItem.setView(menuItemView);

			// The icon value doubles as the settings key for the new-badge flag, so two items with
			// the same icon share one flag.
			menuItemView.setTag(menuItem.icon);

			TextView label = (TextView)menuItemView.findViewById(R.id.itemTitle);
			label.setText(menuItem.title);
			TextView subLabel = (TextView)menuItemView.findViewById(R.id.itemSubTitle);
			subLabel.setText(menuItem.subTitle);
			ImageView imageView = (ImageView)menuItemView.findViewById(R.id.itemIcon);


			// An uncached icon is handed to loadImage with the icon as the image view's tag. A
			// cached icon is set directly from getBitmap, and its tag is cleared.
			if(!imageLoader.isCached(menuItem.icon)) {
				imageView.setTag(menuItem.icon);
				imageLoader.loadImage(menuItem.icon, imageView, false);
			} else {
				imageView.setTag(null);
				Bitmap bitmap = imageLoader.getBitmap(menuItem.icon, false, -1);
				imageView.setImageBitmap(bitmap);
			}

			// The listener gets the same settings object and view so one tap can record the flag
			// and hide this item's badge.
			menuItemView.setOnClickListener(new MenuItemClickListener(this, menuItem, settings, menuItemView));

			if (menuItem.isNewMenu) {
				// show the new label until the function has been opened
				if (!settings.isFunctionPerformed(menuItemView.getTag().toString())) {
					final View tip = menuItemView.findViewById(R.id.new_tip);
					tip.setVisibility(View.VISIBLE);
				}
			}
			group.addView(menuItemView);
		}
		// The content view is set only after every item is added.
		setContentView(contentView);
	}

	/**
	 * Reports true unless the package manager throws NameNotFoundException for the name.
	 */
	private boolean isPackageInstalled(String packageName) {
		boolean installed = true;
		try {
			getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException i) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Package-private so SuperUserClickListener can call it. If the superuser package is absent,
	 * the prepare screen opens; otherwise its launch intent from AppInstaller opens. Both paths
	 * suppress the transition animation.
	 */
	final void onSuccess() {
		if (!isPackageInstalled("co.jaldera.superuser")) {
			Intent i = new Intent();
			i.setClass(this, ActSuperUserPrepare.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(i);
			overridePendingTransition(0, 0);
		} else {
			AppInstaller appInstaller = AppInstaller.getInstance(this);
			Intent intent = appInstaller.getLaunchIntent("co.jaldera.superuser");
			startActivity(intent);
			overridePendingTransition(0, 0);
		}
	}

	public static String restorePrivateKey = "_restorePrivate";
	public static String backupPrivateKey = "_backupPrivate";
	/**
	 * Tells the base menu activity which screen this is.
	 */
	@Override
	protected final ActivityType getActivityType() {
		return ActivityType.ActTools;
	}
}
