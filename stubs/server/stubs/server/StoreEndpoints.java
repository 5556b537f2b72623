package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Endpoints of the app store (games and soft): the game list (data/app/list.html: paged by page and
 * pagesize, sorted by orderby, filtered by appcatalog, dateFilter sorts by this week's downloads),
 * the game search (search/app, keyword), a game's detail (data/app/detail, id), the soft list
 * (data/softlist.json: pi, pagesize, orderby, sortid), the soft search (search/softlist, keyword),
 * a soft's detail (data/softdetail.json, id), the soft download (data/softdownload.json, resid: the
 * package itself) and the game packages (/store/game_ID.apk). Screenshots and icons are served by
 * the icon endpoint of {@link StartEndpoints}.
 *
 * Strings the app URL-decodes are sent URL-encoded. The MD5 reported for a package is the MD5 of
 * the bytes served, unless the setting "store.badMd5" names the game's id: then the server reports
 * another MD5 (a package whose check fails).
 */
final class StoreEndpoints {

	static final String STORE = "/store/";
	private static final String[] GAME_CATEGORIES = { "网游", "塔防", "棋牌", "体育", "角色", "动作", "益智", "经营",
			"射击", "冒险" };
	private static final String[] GAME_WORDS = { "仙侠", "守卫", "象棋", "足球", "勇者", "格斗", "方块", "农场", "狙击",
			"探险" };
	private static final String[] SOFT_CATEGORIES = { "系统", "通讯", "浏览", "备份", "安全", "输入", "地图", "字体",
			"桌面", "美化", "音乐", "视频" };
	private static final int GAME_COUNT = 30;
	private static final int SOFT_COUNT = 30;

	private StoreEndpoints() {
	}

	static void register(StubServer.Routes routes) {
		routes.add("/data/app/list.html", new GameList(false));
		routes.add("/search/app", new GameList(true));
		routes.add("/data/app/detail", new GameDetail());
		routes.add("/data/softlist.json", new SoftList(false));
		routes.add("/search/softlist", new SoftList(true));
		routes.add("/data/softdetail.json", new SoftDetail());
		routes.add("/data/softdownload.json", new SoftDownload());
		routes.addPrefix(STORE, new GamePackages());
	}

	/** One game or soft of the data set. */
	static final class Item {
		final int id;
		final int index;
		final boolean game;
		final int category;
		final String name;

		Item(boolean game, int index) {
			this.game = game;
			this.index = index;
			this.id = (game ? 500 : 700) + index + 1;
			if (game) {
				this.category = 29 + index % GAME_CATEGORIES.length;
				this.name = GAME_WORDS[index % GAME_WORDS.length] + GAME_CATEGORIES[index % GAME_CATEGORIES.length]
						+ (index / GAME_WORDS.length + 1);
			} else {
				this.category = 1 + index % SOFT_CATEGORIES.length;
				this.name = SOFT_CATEGORIES[index % SOFT_CATEGORIES.length] + "助手" + (index / SOFT_CATEGORIES.length + 1);
			}
		}

		String packageName() {
			return (game ? "com.example.game" : "com.example.soft") + (index + 1);
		}

		String icon() {
			return StartEndpoints.FILES + "/icons/" + (game ? "game_" : "soft_") + id + ".png";
		}

		List<String> screenshots() {
			List<String> list = new ArrayList<String>();
			for (int i = 1; i <= 3; i++) {
				list.add(StartEndpoints.FILES + "/icons/" + (game ? "game_" : "soft_") + id + "_shot" + i + ".png");
			}
			return list;
		}

		/** A tiny package; its entry carries a fixed time, so the bytes and their MD5 never change. */
		byte[] apk() {
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				ZipOutputStream zip = new ZipOutputStream(out);
				ZipEntry entry = new ZipEntry("placeholder.txt");
				entry.setTime(1356998400000L);
				zip.putNextEntry(entry);
				zip.write(("placeholder package " + packageName() + "\n").getBytes(StandardCharsets.UTF_8));
				zip.closeEntry();
				zip.close();
				return out.toByteArray();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}

		String md5(Settings settings) {
			String md5 = Files.md5(apk());
			if (String.valueOf(id).equals(settings.get("store.badMd5", ""))) {
				return md5.substring(16) + md5.substring(0, 16);
			}
			return md5;
		}

		String size() {
			return (1 + index % 9) + "." + (index % 10) + "M";
		}

		int downloads() {
			return (id * 7919) % 200000 + 100;
		}

		int weekDownloads() {
			return (id * 131) % 500 + 1;
		}

		int rate() {
			return 1 + (id * 3) % 5;
		}

		/** Later items are newer: one day apart. */
		String updateTime() {
			return new SimpleDateFormat("yyyy-MM-dd").format(new Date(1356998400000L + index * 86400000L));
		}

		String version() {
			return "1." + (index % 4) + "." + (index % 7);
		}

		boolean isNew() {
			return index >= (game ? GAME_COUNT : SOFT_COUNT) - 3;
		}
	}

	static List<Item> items(boolean game) {
		List<Item> list = new ArrayList<Item>();
		for (int i = 0; i < (game ? GAME_COUNT : SOFT_COUNT); i++) {
			list.add(new Item(game, i));
		}
		return list;
	}

	static Item item(boolean game, String id) {
		for (Item item : items(game)) {
			if (id != null && String.valueOf(item.id).equals(RomEndpoints.plain(id).trim())) {
				return item;
			}
		}
		return null;
	}

	static String enc(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	static int intParam(Request request, String name, int def) {
		String v = request.param(name);
		try {
			return v == null || v.length() == 0 ? def : Integer.parseInt(RomEndpoints.plain(v).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** The items whose name holds the keyword (no keyword: none). */
	static List<Item> search(boolean game, Request request) {
		String keyword = request.param("keyword");
		keyword = keyword == null ? "" : RomEndpoints.plain(keyword).trim();
		List<Item> list = new ArrayList<Item>();
		for (Item item : items(game)) {
			if (keyword.length() > 0 && item.name.contains(keyword)) {
				list.add(item);
			}
		}
		return list;
	}

	static void sort(List<Item> list, final int orderBy, final boolean week) {
		Collections.sort(list, new Comparator<Item>() {
			@Override
			public int compare(Item a, Item b) {
				if (week) {
					return b.weekDownloads() - a.weekDownloads();
				}
				switch (orderBy) {
				case 1:
				case 4:
					// newest first
					return b.index - a.index;
				case 2:
					// best rated first
					return b.rate() != a.rate() ? b.rate() - a.rate() : a.id - b.id;
				default:
					// most downloaded first
					return b.downloads() - a.downloads();
				}
			}
		});
	}

	static <T> List<T> page(List<T> list, int page, int size) {
		int from = Math.max(0, (page - 1) * size);
		return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + size));
	}

	static int pages(int count, int size) {
		return (count + size - 1) / size;
	}

	/** data/app/list.html and search/app. */
	static final class GameList implements Endpoint {
		private final boolean search;

		GameList(boolean search) {
			this.search = search;
		}

		@Override
		public Reply answer(Request request, Settings settings) {
			List<Item> list;
			if (search) {
				list = search(true, request);
			} else {
				list = new ArrayList<Item>();
				int category = intParam(request, "appcatalog", -1);
				for (Item item : items(true)) {
					if (category == -1 || item.category == category) {
						list.add(item);
					}
				}
			}
			sort(list, intParam(request, "orderby", 3), request.param("dateFilter") != null);
			int size = Math.max(1, intParam(request, "pagesize", 12));
			List<Json> rows = new ArrayList<Json>();
			for (Item g : page(list, intParam(request, "page", 1), size)) {
				rows.add(Json.obj("id", g.id, "appname", enc(g.name), "iconpath", enc(g.icon()), "appsize",
						enc(g.size()), "package", enc(g.packageName()), "download_all", g.downloads(), "apppath",
						StartEndpoints.FILES + STORE + "game_" + g.id + ".apk", "appdesc",
						enc(GAME_CATEGORIES[g.index % GAME_CATEGORIES.length] + "游戏：" + g.name), "md5",
						g.md5(settings), "lp", g.version(), "dc", g.weekDownloads(), "ludc", g.weekDownloads() / 2,
						"isnew", g.isNew() ? 1 : 0));
			}
			return Json.obj("code", 1, "total_page", pages(list.size(), size), "result", Json.arr(rows)).reply();
		}
	}

	/** data/app/detail: "desc" carries the flags (1 safe, 2 no ads, 3 free, 4 no widget, 5 latest). */
	static final class GameDetail implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			Item g = item(true, request.param("id"));
			if (g == null) {
				return Json.obj("code", 0).reply();
			}
			String category = GAME_CATEGORIES[g.index % GAME_CATEGORIES.length];
			return Json.obj("code", 1, "result", Json.obj("id", g.id, "t", 1, "pn", g.packageName(), "ip", g.icon(),
					"n", enc(g.name), "desc", g.index % 2 == 0 ? "1,2,3" : "1,5", "sn", enc(category), "fs", g.size(),
					"sph", StartEndpoints.FILES + STORE + "game_" + g.id + ".apk", "hc", 2, "lc", g.rate(), "md5",
					g.md5(settings), "v", g.version(), "lang", "1", "ut", g.updateTime(), "note",
					enc(g.name + "是一款" + category + "游戏。<br/>上手简单，关卡丰富，适合休闲时光。"), "dev",
					enc("示例工作室"), "sa", enc("刷机助手"), "dc", g.downloads(), "weibo", enc(""), "sc", g.rate(), "jts",
					Json.arr(g.screenshots()), "vc", 1 + g.index % 4, "po", "", "dn", g.downloads(), "ludc",
					g.weekDownloads(), "communityCount", 0)).reply();
		}
	}

	static Json softRow(Item s) {
		return Json.obj("id", s.id, "sid", s.id, "n", enc(SOFT_CATEGORIES[s.index % SOFT_CATEGORIES.length] + "工具"),
				"wt", enc(s.name), "ip", enc(s.icon()), "fs", enc(s.size()), "ad", s.downloads(), "s", s.rate(),
				"ludc", s.weekDownloads(), "isnew", s.isNew() ? 1 : 0, "lp", s.version(), "dc", s.weekDownloads(),
				"pn", enc(s.packageName()));
	}

	/** data/softlist.json (sortid 0: every category) and search/softlist. */
	static final class SoftList implements Endpoint {
		private final boolean search;

		SoftList(boolean search) {
			this.search = search;
		}

		@Override
		public Reply answer(Request request, Settings settings) {
			List<Item> list;
			int page;
			if (search) {
				list = search(false, request);
				page = intParam(request, "page", 1);
			} else {
				list = new ArrayList<Item>();
				int category = intParam(request, "sortid", 0);
				for (Item item : items(false)) {
					if (category <= 0 || item.category == category) {
						list.add(item);
					}
				}
				page = intParam(request, "pi", 1);
			}
			sort(list, intParam(request, "orderby", 3), false);
			int size = Math.max(1, intParam(request, "pagesize", 12));
			List<Json> rows = new ArrayList<Json>();
			for (Item s : page(list, page, size)) {
				rows.add(softRow(s));
			}
			return Json.obj("code", 1, "pagenum", pages(list.size(), size), "results", Json.arr(rows)).reply();
		}
	}

	/** data/softdetail.json. */
	static final class SoftDetail implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			Item s = item(false, request.param("id"));
			if (s == null) {
				return Json.obj("code", 0).reply();
			}
			List<Json> shots = new ArrayList<Json>();
			for (String url : s.screenshots()) {
				shots.add(Json.obj("imgpath", url));
			}
			return Json.obj("code", 1, "results", Json.obj("id", s.id, "sid", s.id, "t", 2, "pn", s.packageName(), "ip",
					s.icon(), "n", enc(s.name), "sn", enc(SOFT_CATEGORIES[s.index % SOFT_CATEGORIES.length]), "fs",
					s.size(), "lc", s.rate(), "hc", 2, "v", s.version(), "ut", s.updateTime(), "note",
					enc(s.name + "：常用的" + SOFT_CATEGORIES[s.index % SOFT_CATEGORIES.length] + "工具。"), "dc",
					s.downloads(), "weibo", enc(""), "jts", Json.arr(shots), "vc", 1 + s.index % 4, "sc", s.rate(),
					"dn", s.downloads(), "ludc", s.weekDownloads(), "communityCount", 0)).reply();
		}
	}

	/** data/softdownload.json?resid=ID: the soft's package. */
	static final class SoftDownload implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			Item s = item(false, request.param("resid"));
			if (s == null) {
				return Reply.notFound();
			}
			return Reply.bytes("application/vnd.android.package-archive", s.apk());
		}
	}

	/** /store/game_ID.apk: a game's package. */
	static final class GamePackages implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			String path = request.path;
			if (!path.startsWith(STORE + "game_") || !path.endsWith(".apk")) {
				return Reply.notFound();
			}
			Item g = item(true, path.substring((STORE + "game_").length(), path.length() - 4));
			if (g == null) {
				return Reply.notFound();
			}
			return Reply.bytes("application/vnd.android.package-archive", g.apk());
		}
	}
}
