/*
 * Activity that builds a menu screen from three parts: a top title, a superuser entry shown only
 * below API 17, and one MenuItemView per menu from ConfigProvider, each with a cached or lazily
 * loaded icon. Clicking a menu entry opens it and records it as performed in the shared settings,
 * which hides its new tag. Clicking the superuser entry calls onSuccess, which opens a prepare
 * screen or launches the superuser app, depending on whether that package is installed.
 */
package pj.ishuaji.showshow;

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

import framework.install.AppInstaller;

import java.util.List;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.menu.ConfigProvider;
import pj.ishuaji.menu.MenuBean;
import pj.ishuaji.menu.MenuSource;
import pj.ishuaji.tools.superuser.ActSuperUserPrepare;
import pj.ishuaji.view.ActivityType;
import pj.ishuaji.view.MenuBaseActivity;
import pj.ishuaji.view.MenuItemView;

public final class ActShowShow extends MenuBaseActivity {

    /**
     * Reports whether a package is installed by asking PackageManager for its info; a
     * NameNotFoundException means it is not.
     */
    @SuppressWarnings("deprecation")
    private boolean isPackageInstalled(String packagename) {
        try {
            this.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected final void setupContent() {
        // Inflates the whole screen with no parent and fills it in, then hands it to
        // setContentView only at the end.
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(2130903141, null);
        TextView tip = (TextView) view.findViewById(R.id.top_title);
        tip.setText(2131231322);
        // ------------------- superuser ------------------------
        View superUser = view.findViewById(R.id.showshow_super_user);
        TextView tvtitle = (TextView) superUser.findViewById(R.id.item_menu_tv_title);
        TextView tvtitle_child = (TextView) superUser.findViewById(R.id.item_menu_tv_title_child);
        ImageView image = (ImageView) superUser.findViewById(R.id.item_menu_img);
        tvtitle.setText(2131231095);
        tvtitle_child.setText(2131231096);
        image.setImageResource(2130837539);
        superUser.setOnClickListener(new SuperUserClickListener(this));
        // if android version high than 17 the item invisible
        if (Build.VERSION.SDK_INT < 17) {
            superUser.setVisibility(View.VISIBLE);
        } else {
            superUser.setVisibility(View.GONE);
        }
        // ------------------- superuser ------------------------

        MenuSource provider = ConfigProvider.getInstance(this);
        List<MenuBean> menus = provider.getMenus();
        ImageCache cache = ((SoftApplication) this.getApplication()).getImageCache();

        ViewGroup menusLayout = (ViewGroup) view.findViewById(R.id.layout_menus);
        AppSettings sCollectStore = SharedPrefsSettings.getInstance(this);

        // Each menu's icon URL serves as a key in three places: the item view's tag, the image
        // cache key, and the settings key for whether the menu was opened.
        for (MenuBean menu : menus) {
            MenuItemView menuItem = new MenuItemView(this, menu);
            menu.setView(menuItem);
            menuItem.setTag(menu.icon);
            tvtitle = (TextView) menuItem.findViewById(R.id.itemTitle);
            tvtitle_child = (TextView) menuItem.findViewById(R.id.itemSubTitle);
            image = (ImageView) menuItem.findViewById(R.id.itemIcon);

            tvtitle.setText(menu.title);
            tvtitle_child.setText(menu.subTitle);
            // An uncached icon goes to cache.loadImage with the image view tagged by its URL; a
            // cached icon is set directly and the tag is cleared.
            if (!cache.isCached(menu.icon)) {
                image.setTag(menu.icon);
                cache.loadImage(menu.icon, image, false);
            } else {
                image.setTag(null);
                Bitmap bitmap = cache.getBitmap(menu.icon, false, -1);
                image.setImageBitmap(bitmap);
            }

            menuItem.setOnClickListener(new MenuItemClickListener(this, menu, sCollectStore, menuItem));

            // The new tag is shown only for menus flagged as new that the settings do not yet
            // record as performed under the icon key.
            if (menu.isNewMenu && !sCollectStore.isFunctionPerformed(menuItem.getTag().toString())) {
                View tagNew = menuItem.findViewById(R.id.item_menu_tag_new);
                tagNew.setVisibility(View.VISIBLE);
            }

            menusLayout.addView(menuItem);
        }

        setContentView(view);
    }

    @Override
    protected final ActivityType getActivityType() {
        return ActivityType.ActShowShow;
    }

    /**
     * Called from the superuser entry's click. Without the package named here it opens
     * ActSuperUserPrepare; with it, it starts the launch intent from AppInstaller. Both paths
     * suppress transition animations.
     */
    final void onSuccess() {
        if (!isPackageInstalled("co.jaldera.superuser")) {
            Intent intent = new Intent();
            intent.setClass(this, ActSuperUserPrepare.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else {
            AppInstaller installer = AppInstaller.getInstance(this);
            startActivity(installer.getLaunchIntent("co.jaldera.superuser"));
            overridePendingTransition(0, 0);
        }
    }

}
