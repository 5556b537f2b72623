package stubs.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The menu config the server hands out (lvmenu -> menufile): XML
 * {@code <data><for>package</for><menu><tool|brush|home><item type title sub icon new>children}
 * as pj.ishuaji.menu.MenuXmlParser reads it, encoded with the project's one codec (plain Base64,
 * as ByteCodec decodes it). Item types: 1 url, 2 download dialog, 3 in-app class, 4 detailed
 * download dialog. title, sub and the desc/name/title/brief children are URL-encoded.
 */
public final class MenuData {

	public static final String PACKAGE = "pj.ishuaji";
	static final String ICONS = "http://files.example/icons/";
	static final String APPS = "http://files.example/apps/";

	private MenuData() {
	}

	/** The menu XML in plain text. */
	public static String xml() {
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<data>\n<for>").append(PACKAGE).append("</for>\n<menu>\n");
		sb.append("<tool>\n");
		component(sb, "清理垃圾", "清除缓存和残留文件", "clean", true, "pj.ishuaji.tools.cleanGarbage.ActNewCleanGarbage", "1&from&menu|");
		component(sb, "电池管理", "查看电量与耗电", "battery", false, "pj.ishuaji.tools.battery.ActBattery", null);
		component(sb, "系统信息", "查看手机硬件信息", "sysinfo", false, "pj.ishuaji.tools.sysinfo.ActSysInfo", null);
		component(sb, "软件搬家", "把软件移到存储卡", "softmove", false, "pj.ishuaji.softmove.ActSoftMove", null);
		component(sb, "游戏中心", "热门游戏免费下载", "gamecenter", true, "co.jaldera.gamecenter.view.main.ActMain", null);
		url(sb, "刷机论坛", "和机友交流", "forum", false, "http://app.example/forum");
		dialog(sb, 2, "示例壁纸", "精选壁纸应用", "wallpaper", true, "wallpaper.apk", "example.wallpaper",
				"示例壁纸", "提示", "下载示例壁纸应用？", 1, "example.wallpaper.Main", null);
		dialog(sb, 4, "示例游戏", "休闲小游戏", "game", false, "game.apk", "example.game",
				"示例游戏", "示例游戏", "一款休闲小游戏", 1, "", "轻松有趣的小游戏");
		sb.append("</tool>\n<brush>\n");
		url(sb, "刷机教程", "新手必读", "guide", false, "http://app.example/guide");
		component(sb, "备份恢复", "刷机前先备份", "backup", false, "pj.ishuaji.tools.backupandrestore.ActBackupAndRestore", null);
		sb.append("</brush>\n<home>\n");
		component(sb, "备份恢复", "备份系统和数据", "backup", false, "pj.ishuaji.tools.backupandrestore.ActBackupAndRestore", null);
		component(sb, "重启", "重启到系统或恢复模式", "reboot", false, "pj.ishuaji.tools.reboot.ActReboot", null);
		component(sb, "删除系统软件", "卸载自带软件", "delsys", false, "pj.ishuaji.tools.deleteSysApp.ActDeleteSystemApk", null);
		sb.append("</home>\n</menu>\n</data>\n");
		return sb.toString();
	}

	/** The file as served: the XML encoded with Base64. */
	public static byte[] encoded() {
		return Base64.getEncoder().encode(xml().getBytes(StandardCharsets.UTF_8));
	}

	/** The packages the menu offers for download, by file name under /apps/. */
	static final String[] APK_FILES = { "wallpaper.apk", "game.apk" };

	private static void open(StringBuilder sb, int type, String title, String sub, String icon, boolean isNew) {
		sb.append("<item type=\"").append(type).append("\" title=\"").append(enc(title))
				.append("\" sub=\"").append(enc(sub)).append("\" icon=\"").append(ICONS).append(icon)
				.append(".png\" new=\"").append(isNew ? "1" : "0").append("\">\n");
	}

	private static void child(StringBuilder sb, String tag, String text) {
		if (text != null) {
			sb.append("<").append(tag).append(">").append(text.replace("&", "&amp;")).append("</").append(tag).append(">\n");
		}
	}

	private static void url(StringBuilder sb, String title, String sub, String icon, boolean isNew, String url) {
		open(sb, 1, title, sub, icon, isNew);
		child(sb, "url", url);
		sb.append("</item>\n");
	}

	private static void component(StringBuilder sb, String title, String sub, String icon, boolean isNew,
			String className, String extras) {
		open(sb, 3, title, sub, icon, isNew);
		child(sb, "class", className);
		child(sb, "code", "0");
		child(sb, "extras", extras);
		sb.append("</item>\n");
	}

	private static void dialog(StringBuilder sb, int type, String title, String sub, String icon, boolean isNew,
			String apk, String pkg, String name, String dialogTitle, String desc, int code, String className,
			String brief) {
		open(sb, type, title, sub, icon, isNew);
		child(sb, "url", APPS + apk);
		child(sb, "desc", enc(desc));
		child(sb, "pkg", pkg);
		child(sb, "name", enc(name));
		child(sb, "title", enc(dialogTitle));
		child(sb, "code", String.valueOf(code));
		child(sb, "class", className);
		if (type == 4) {
			child(sb, "brief", enc(brief));
			child(sb, "icon", ICONS + icon + ".png");
		}
		sb.append("</item>\n");
	}

	static String enc(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
