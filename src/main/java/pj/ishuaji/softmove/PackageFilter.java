/*
 * Builds, on every call, the list of package names that MoveConfirmDialog reports and that
 * SystemAppAdapter loads. A fixed set of names comes first, followed by the package of each
 * installed app-widget provider reported by AppWidgetManager. Widget packages are de-duplicated
 * among themselves but not against the fixed names, so one package can appear twice in the result.
 */
package pj.ishuaji.softmove;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class PackageFilter {
	public static List getIgnoredPackages(Context context) {
		List ignored = new ArrayList();

		ignored.add("com.ijinshan.kbatterydoctor");
		ignored.add("com.blovestorm");
		ignored.add("com.dianxinos.powermanager");
		ignored.add("com.qihoo360.mobilesafe.opti");
		ignored.add("com.xieetupian");
		ignored.add("com.yxlk.taskmanager");
		ignored.add("com.zdworks.android.zdclock");

		ignored.add("com.sohu.inputmethod.sogou");
		ignored.add("com.iflytek.inputmethod");
		ignored.add("com.tencent.qqpinyin");
		ignored.add("com.cootek.smartinputv5");
		ignored.add("com.google.android.inputmethod.pinyin");
		ignored.add("com.baidu.padinput");
		ignored.add("com.jb.gokeyboard");
		ignored.add("com.iflytek.inputmethod.pad");
		ignored.add("net.hciilab.android.cappuccino");

		ignored.add("com.jiubang.goscreenlock");
		ignored.add("com.gau.go.launcherex");
		ignored.add("com.androidesk");
		ignored.add("com.dianxinos.dxhome");
		ignored.add("net.qihoo.launcher");
		ignored.add("com.anifree.anipet.aquarium");
		ignored.add("com.itoo.bizhi");
		ignored.add("com.dianxinos.app.theme.dx_theme.CbWmnkxiZWeUYGF");
		ignored.add("com.qihoo360.launcher");
		ignored.add("com.tencent.qqlauncher");
		ignored.add("com.xinmei365.wallpaper");
		ignored.add("com.fhhr.launcherEx");

		// Widget provider packages are collected here, then de-duplicated before they are
		// appended.
		List widgetPackages = new ArrayList();
		List providers = AppWidgetManager.getInstance(context)
				.getInstalledProviders();
		int i;
		for (i = 0;; i++) {
			if (i >= providers.size()) {
				// Passing through a HashSet drops repeats, since one app can provide several
				// widgets, but the resulting order is whatever the set yields.
				HashSet unique = new HashSet(widgetPackages);

				widgetPackages.clear();
				widgetPackages.addAll(unique);
				// i is reset so the loop below can reuse it as the index into widgetPackages.
				i = 0;
				break;
			}

			// strip the "ComponentInfo{" prefix and the class part after '/'
			String component = String.valueOf(((AppWidgetProviderInfo) providers
					.get(i)).provider);
			// For a provider printed as ComponentInfo{com.example/com.example.Widget}, the
			// characters from index 14 up to the slash give com.example.
			widgetPackages.add(component.substring(14, component.indexOf("/")));
		}

		// Appends each unique widget package after the fixed names and returns the combined list;
		// with no widget providers, only the fixed names are returned.
		while (true) {
			if (i >= widgetPackages.size())
				return ignored;
			ignored.add(widgetPackages.get(i));
			i++;
		}
	}
}
