/*
 * Manages the quick-clean home screen shortcut and formats sizes for display. addShortcut first
 * asks hasShortcut whether a launcher favorite with the shortcut title exists. If it does not,
 * addShortcut broadcasts an install-shortcut intent that opens the quick-clean screen. hasShortcut
 * finds a launcher provider by scanning installed packages for one whose read permission mentions
 * READ_SETTINGS, then queries that provider's favorites table by title.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import java.util.List;

import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;
import pj.ishuaji.R;

/**
 * 极速清理快捷方式
 */
public final class ShortcutHelper {
	
	/**
	 * @return 格式化的大小,单位为 KB 或 MB
	 */
	public static String formatSize(long size){
		// Values below 1000 go through convertSize in KB, and others in MB; for example 500 uses
		// KB and 2048 uses MB.
		if (size < 1000) {
			return SizeFormatter.getInstance().convertSize(size, SizeUnit.KB) + "KB";
		} else {
			return SizeFormatter.getInstance().convertSize(size, SizeUnit.MB) + "MB";
		}
	}
	
	/**
	 * 增加快捷方式
	 */
	public static void addShortcut(Context context) {
		boolean isHasShortcut = false;
		// Any exception from the check counts as no shortcut, so a shortcut is still requested.
		try {
			isHasShortcut = hasShortcut(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (!isHasShortcut) {
			// 发送此广播之后，桌面上会产生一个快捷方式
			Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			
			// 获取快捷方式的图标 
			Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context, R.drawable.sortcut_icon_cleanning);
			// 不允许重复创建 
			shortcut.putExtra("duplicate", false);
			
			// 设置启动应用
			Intent shortcutIntent = new Intent(context, ActCleanSortCut.class);
			// 设置启动应用的ACTION属性
			shortcutIntent.setAction(Intent.ACTION_MAIN);
			// 设置启动应用的CATEGORY属性
			shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			// 设置快捷方式的标题 
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.clean_sort_cut_name));
			// 设置快捷方式的图标 
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
			// 设置快捷方式对应的应用程序
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			
			// 广播通知桌面去创建 
			context.sendBroadcast(shortcut);
		}
	}
	
	public static boolean hasShortcut(Context context) {
		boolean result = false;
		
		// 快捷方式的标题
		String appName = context.getString(R.string.clean_sort_cut_name);
		// GET_PROVIDERS fills in the providers array of each PackageInfo, which the search below
		// reads.
		List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
		String authority = null;
		
		// 查找需要 READ_SETTINGS 权限的 provider，取第一个的 authority
		if (packageInfos != null && !packageInfos.isEmpty()) {
			// The label lets the inner loop end both loops at the first matching provider.
			search:
			for (PackageInfo pi : packageInfos) {
				ProviderInfo[] providers = pi.providers;
				
				if (providers != null) {
					for (ProviderInfo info : providers) {
						if (info.readPermission != null
								&& info.readPermission.contains("READ_SETTINGS")) {
							authority = info.authority;
							break search;
						}
					}
				}
			}
		}

		Uri uri = null;
		
		if (Build.VERSION.SDK_INT < 8) {
			uri = Uri.parse("content://" + authority + "/favorites?notify=true");
		} else {
			uri = Uri.parse("content://" + authority + "/favorites?notify=true");
		}
		
		ContentResolver resolver = context.getContentResolver();
		// Looks for favorites rows whose title equals the shortcut name, and only the row count is
		// used.
		Cursor cursor = resolver.query(uri,
				new String[] { "title", "iconResource" }, "title=?",
				new String[] { appName }, null);
		
		// A null cursor leaves the result false.
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				result = true;
			}
			// Closed whenever it is not null, whether or not rows were found.
			cursor.close();
		}
		
		return result;
	}
}
