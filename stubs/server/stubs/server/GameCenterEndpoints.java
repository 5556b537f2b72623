package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Endpoints of the game center (co.jaldera.gamecenter) on api.gamecenter.example, and its catalog on
 * api.appmarket.example: the game lists (game/list/rank with sort 2 = downloads, 3 = rising, 4 =
 * newest and an optional appcatalog; new, olgame, crack, home, mustplay), the soft list (soft/list,
 * same sorts), search (keyword), the collection (ids), banners, the day's featured app, the badge of
 * new games, the detail, comments (listed by sort 1 = time or 2 = likes, posted, voted on), ratings,
 * suggestions and the channel's config, from a small data set of its own; and the packages
 * (/gc/apk/) whose MD5 the lists report. Lists are paged by page (from 1) and pagesize; pagenum is
 * the number of pages. Names the app URL-decodes are sent URL-encoded; every reply has code (1 =
 * OK) and msg (URL-encoded).
 *
 * Posting a comment, voting and rating need a session of {@link AccountEndpoints} (uuid and ssid):
 * code -98 otherwise; a repeated comment, vote or rating answers -3; a comment with special
 * characters -2. Comments, votes, ratings and suggestions are stored in memory.
 *
 * Setting: "gamecenter.update" (the config's update switch, 1 unless set).
 */
final class GameCenterEndpoints {

	static final String API = "api.gamecenter.example";
	static final String PACKAGES = "/gc/apk/";
	private static final int PAGE_SIZE = 9;
	private static final int COMMENT_PAGE_SIZE = 10;
	private static final int FIRST_CATEGORY = 29;
	private static final String[] CATEGORIES = { "网游", "休闲", "动作", "棋牌", "体育", "射击" };
	/** Listed after CATEGORIES, with no games yet. */
	private static final String EMPTY_CATEGORY = "角色";
	private static final String[] GAME_WORDS = { "仙剑", "泡泡", "忍者", "斗地主", "篮球", "狙击", "三国", "消除", "赛车",
			"麻将", "足球", "坦克" };
	private static final String[] SOFT_CATEGORIES = { "系统工具", "影音播放", "通讯社交" };
	private static final String[] SOFT_WORDS = { "文件管家", "音乐盒", "聊天宝", "清理大师", "视频王", "短信助手" };
	private static final int GAME_COUNT = 24;
	private static final int SOFT_COUNT = 12;
	private static final String SPECIAL = "<>&\"'\\";

	private GameCenterEndpoints() {
	}

	static void register(StubServer.Routes routes) {
		Data data = new Data();
		String[] games = { "rank", "new", "olgame", "crack", "home", "mustplay" };
		for (String list : games) {
			routes.add(API + "/game/list/" + list, new AppList(data, list));
		}
		routes.add(API + "/soft/list", new AppList(data, "soft"));
		routes.add(API + "/game/search", new AppList(data, "search"));
		routes.add(API + "/game/collection", new AppList(data, "collection"));
		routes.add(API + "/game/banner", new Banner());
		routes.add(API + "/game/home/app", new HomeApp(data));
		routes.add(API + "/game/home/badge", new Badge());
		routes.add(API + "/game/detail", new Detail(data));
		routes.add(API + "/game/comment/list", new CommentList(data));
		routes.add(API + "/game/comment/post", new CommentPost(data));
		routes.add(API + "/game/comment/vote", new CommentVote(data));
		routes.add(API + "/game/rate/get", new RateGet(data));
		routes.add(API + "/game/rate/submit", new RateSubmit(data));
		routes.add(API + "/game/suggestion", new Suggestion(data));
		routes.add(API + "/game/config", new Config());
		routes.add("api.appmarket.example/game/catalog", new Catalog());
		routes.addPrefix(PACKAGES, new Packages());
	}

	/** One game or soft of the data set; later items are newer (one day apart). */
	static final class App {
		final int id;
		final int index;
		final boolean game;
		final int category;
		final String name;

		App(boolean game, int index) {
			this.game = game;
			this.index = index;
			this.id = (game ? 1000 : 2000) + index + 1;
			if (game) {
				this.category = FIRST_CATEGORY + index % CATEGORIES.length;
				this.name = GAME_WORDS[index % GAME_WORDS.length] + CATEGORIES[index % CATEGORIES.length]
						+ (index / GAME_WORDS.length + 1);
			} else {
				this.category = 101 + index % SOFT_CATEGORIES.length;
				this.name = SOFT_WORDS[index % SOFT_WORDS.length] + (index / SOFT_WORDS.length + 1);
			}
		}

		String catalogName() {
			return game ? CATEGORIES[category - FIRST_CATEGORY] : SOFT_CATEGORIES[category - 101];
		}

		String packageName() {
			return "com.example.gc." + (game ? "game" : "soft") + (index + 1);
		}

		String icon() {
			return StartEndpoints.FILES + "/icons/gc_" + id + ".png";
		}

		String apkUrl() {
			return "http://download.example" + PACKAGES + "gc_" + id + ".apk";
		}

		byte[] apk() {
			return Files.apk("gc " + id + " " + packageName());
		}

		String size() {
			return (1 + index % 9) + "." + (index % 10) + "M";
		}

		int downloads() {
			return (id * 7919) % 90000 + 1000;
		}

		int week() {
			return (id * 131) % 900 + 10;
		}

		String date() {
			return new SimpleDateFormat("yyyy-MM-dd").format(new Date(1356998400000L + index * 86400000L));
		}

		boolean crack() {
			return game && index % 5 == 2;
		}

		boolean mustPlay() {
			return game && index % 4 == 0;
		}

		boolean home() {
			return game && index % 3 == 0;
		}

		/** Built-in ratings: count and star sum. */
		int baseRateCount() {
			return 3 + index % 7;
		}

		int baseRateSum() {
			return baseRateCount() * (2 + id % 4);
		}
	}

	static List<App> apps(boolean game) {
		List<App> list = new ArrayList<App>();
		for (int i = 0; i < (game ? GAME_COUNT : SOFT_COUNT); i++) {
			list.add(new App(game, i));
		}
		return list;
	}

	static App app(String id) {
		List<App> all = apps(true);
		all.addAll(apps(false));
		for (App a : all) {
			if (String.valueOf(a.id).equals(id == null ? null : id.trim())) {
				return a;
			}
		}
		return null;
	}

	static final class Comment {
		final int id;
		final int appId;
		final String uuid;
		final String user;
		final String content;
		final String model;
		final String time;
		final Set<String> voters = new HashSet<String>();
		int good;
		int bad;

		Comment(int id, int appId, String uuid, String user, String content, String model, String time) {
			this.id = id;
			this.appId = appId;
			this.uuid = uuid;
			this.user = user;
			this.content = content;
			this.model = model;
			this.time = time;
		}
	}

	/** What the server stores: comments, ratings by account, suggestions. */
	static final class Data {
		final List<Comment> comments = new ArrayList<Comment>();
		final Map<Integer, Map<String, Integer>> ratings = new HashMap<Integer, Map<String, Integer>>();
		final List<String[]> suggestions = new ArrayList<String[]>();
		private int nextComment = 1;

		Data() {
			for (App a : apps(true)) {
				if (a.index % 2 == 0) {
					add(a.id, null, "玩家小王", "很好玩，推荐下载", "GT-I9100", "2013-03-01 10:20");
					add(a.id, null, "老李", "画面不错，就是有点耗电", "MI 2", "2013-03-02 21:05");
				}
			}
		}

		synchronized Comment add(int appId, String uuid, String user, String content, String model, String time) {
			Comment c = new Comment(nextComment++, appId, uuid, user, content, model, time);
			comments.add(c);
			return c;
		}

		synchronized List<Comment> comments(int appId) {
			List<Comment> list = new ArrayList<Comment>();
			for (Comment c : comments) {
				if (c.appId == appId) {
					list.add(c);
				}
			}
			return list;
		}

		synchronized Comment comment(String id) {
			for (Comment c : comments) {
				if (String.valueOf(c.id).equals(id)) {
					return c;
				}
			}
			return null;
		}

		synchronized Map<String, Integer> ratings(int appId) {
			Map<String, Integer> map = ratings.get(appId);
			if (map == null) {
				map = new HashMap<String, Integer>();
				ratings.put(appId, map);
			}
			return map;
		}

		synchronized int rateCount(App a) {
			return a.baseRateCount() + ratings(a.id).size();
		}

		/** The average of the stars, rounded. */
		synchronized int rate(App a) {
			int sum = a.baseRateSum();
			for (int stars : ratings(a.id).values()) {
				sum += stars;
			}
			return Math.round((float) sum / rateCount(a));
		}
	}

	static String enc(String s) {
		return MenuData.enc(s);
	}

	static Reply ok(Object... more) {
		Object[] all = new Object[more.length + 4];
		all[0] = "code";
		all[1] = 1;
		all[2] = "msg";
		all[3] = enc("成功");
		System.arraycopy(more, 0, all, 4, more.length);
		return Json.obj(all).reply();
	}

	static Reply fail(int code, String msg) {
		return Json.obj("code", code, "msg", enc(msg)).reply();
	}

	static int intParam(Request request, String name, int def) {
		String v = request.param(name);
		try {
			return v == null || v.trim().length() == 0 ? def : Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	static String param(Request request, String name) {
		String v = request.param(name);
		return v == null ? "" : v.trim();
	}

	static Json item(App a, Data data) {
		return Json.obj("id", a.id, "appname", enc(a.name), "appcatalogname", enc(a.catalogName()),
				"appsize", a.size(), "apppath", a.apkUrl(), "iconpath", a.icon(), "package", a.packageName(),
				"rate", data.rate(a), "downloadweek", enc(String.valueOf(a.week())),
				"discusscount", data.comments(a.id).size(), "md5", Files.md5(a.apk()));
	}

	static void sort(List<App> list, final int sort) {
		Collections.sort(list, new Comparator<App>() {
			@Override
			public int compare(App a, App b) {
				switch (sort) {
				case 3:
					return b.week() - a.week();
				case 4:
					return b.index - a.index;
				default:
					return b.downloads() - a.downloads();
				}
			}
		});
	}

	/** A list of games or soft, filtered and sorted by its kind, one page of it. */
	static final class AppList implements Endpoint {
		private final Data data;
		private final String kind;

		AppList(Data data, String kind) {
			this.data = data;
			this.kind = kind;
		}

		@Override
		public Reply answer(Request request, Settings settings) {
			List<App> list = new ArrayList<App>();
			int sort = intParam(request, "sort", 2);
			if ("soft".equals(kind)) {
				list.addAll(apps(false));
			} else if ("search".equals(kind)) {
				String keyword = param(request, "keyword");
				List<App> all = apps(true);
				all.addAll(apps(false));
				for (App a : all) {
					if (keyword.length() > 0 && (a.name.contains(keyword) || a.catalogName().contains(keyword))) {
						list.add(a);
					}
				}
			} else if ("collection".equals(kind)) {
				Set<Integer> ids = new HashSet<Integer>();
				for (String id : param(request, "ids").split(",")) {
					App a = app(id);
					if (a != null && ids.add(a.id)) {
						list.add(a);
					}
				}
				sort = 0;
			} else {
				String catalog = param(request, "appcatalog");
				for (App a : apps(true)) {
					boolean in = catalog.length() == 0 || catalog.equals(String.valueOf(a.category));
					if ("olgame".equals(kind)) {
						in = in && a.category == FIRST_CATEGORY;
					} else if ("crack".equals(kind)) {
						in = in && a.crack();
					} else if ("home".equals(kind)) {
						in = in && a.home();
					} else if ("mustplay".equals(kind)) {
						in = in && a.mustPlay();
					}
					if (in) {
						list.add(a);
					}
				}
				if ("new".equals(kind) || "crack".equals(kind)) {
					sort = 4;
				} else if ("home".equals(kind)) {
					sort = 3;
				}
			}
			if (sort != 0) {
				sort(list, sort);
			}
			int size = Math.max(1, intParam(request, "pagesize", PAGE_SIZE));
			int page = Math.max(1, intParam(request, "page", 1));
			List<Json> results = new ArrayList<Json>();
			for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) {
				results.add(item(list.get(i), data));
			}
			return ok("pagenum", (list.size() + size - 1) / size, "results", Json.arr(results));
		}
	}

	/** Three banners: two open a game's detail (opentype 1), one a web page. */
	static final class Banner implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			List<App> games = apps(true);
			sort(games, 3);
			List<Json> results = new ArrayList<Json>();
			for (int i = 0; i < 2; i++) {
				App a = games.get(i);
				results.add(Json.obj("appid", a.id, "img", StartEndpoints.FILES + "/icons/gc_banner_" + a.id + ".png",
						"opentype", 1, "url", a.apkUrl(), "appname", enc(a.name)));
			}
			results.add(Json.obj("img", StartEndpoints.FILES + "/icons/gc_banner_web.png", "opentype", 2,
					"url", "http://app.example/", "appname", enc("游戏活动")));
			return ok("results", Json.arr(results));
		}
	}

	/** The day's featured game: one of the home games, a new one each day. */
	static final class HomeApp implements Endpoint {
		private final Data data;

		HomeApp(Data data) {
			this.data = data;
		}

		@Override
		public Reply answer(Request request, Settings settings) {
			List<App> home = new ArrayList<App>();
			for (App a : apps(true)) {
				if (a.home()) {
					home.add(a);
				}
			}
			App a = home.get((int) ((System.currentTimeMillis() / 86400000L) % home.size()));
			return ok("info", Json.obj("id", a.id, "appname", enc(a.name), "appcatalogname", enc(a.catalogName()),
					"appsize", a.size(), "apppath", a.apkUrl(), "iconpath", a.icon(), "package", a.packageName(),
					"rate", data.rate(a), "appdesc", enc(description(a)), "md5", Files.md5(a.apk())));
		}
	}

	static String description(App a) {
		return a.name + "是一款" + a.catalogName() + (a.game ? "游戏" : "软件") + "，版本" + version(a) + "，大小" + a.size()
				+ "，上架于" + a.date() + "。";
	}

	static String version(App a) {
		return "1." + (a.index % 4) + "." + (a.index % 7);
	}

	/** The count of games that came out in the newest week of the data set. */
	static final class Badge implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			int count = 0;
			for (App a : apps(true)) {
				if (a.index > GAME_COUNT - 1 - 7) {
					count++;
				}
			}
			return ok("count", count);
		}
	}

	/** apptype 1 = game, 2 = soft; imgtype 1 = tall screenshots, 2 = wide. */
	static final class Detail implements Endpoint {
		private final Data data;

		Detail(Data data) {
			this.data = data;
		}

		@Override
		public Reply answer(Request request, Settings settings) {
			App a = app(request.param("id"));
			if (a == null) {
				return fail(-1, "应用不存在");
			}
			List<String> imgs = new ArrayList<String>();
			for (int i = 1; i <= 3; i++) {
				imgs.add(StartEndpoints.FILES + "/icons/gc_" + a.id + "_shot" + i + ".png");
			}
			return ok("info", Json.obj("id", a.id, "appname", enc(a.name), "package", a.packageName(),
					"appcatalogname", enc(a.catalogName()), "appdesc", enc(description(a)),
					"appversionName", version(a), "iconpath", a.icon(), "imgs", Json.arr(imgs),
					"discusscount", data.comments(a.id).size(), "downloadweek", enc(String.valueOf(a.week())),
					"ratecount", data.rateCount(a), "rate", data.rate(a), "appsize", a.size(),
					"apppath", a.apkUrl(), "apptype", a.game ? 1 : 2, "imgtype", 1 + a.index % 2,
					"md5", Files.md5(a.apk())));
		}
	}

	/** id, sort (1 newest first, 2 most liked first), page; the comments belong to the app, whatever its type. */
	static final class CommentList implements Endpoint {
		private final Data data;

		CommentList(Data data) {
			this.data = data;
		}

		@Override
		public Reply answer(Request request, Settings settings) {
			App a = app(request.param("id"));
			if (a == null) {
				return fail(-1, "应用不存在");
			}
			int page = Math.max(1, intParam(request, "page", 1));
			List<Json> results = new ArrayList<Json>();
			List<Comment> list;
			synchronized (data) {
				list = data.comments(a.id);
				Collections.reverse(list);
				if (intParam(request, "sort", 1) == 2) {
					Collections.sort(list, new Comparator<Comment>() {
						@Override
						public int compare(Comment x, Comment y) {
							return y.good - x.good;
						}
					});
				}
				for (int i = (page - 1) * COMMENT_PAGE_SIZE; i < list.size() && i < page * COMMENT_PAGE_SIZE; i++) {
					Comment c = list.get(i);
					results.add(Json.obj("id", String.valueOf(c.id), "username", c.user, "content", c.content,
							"model", c.model, "time", c.time, "good", c.good, "bad", c.bad));
				}
			}
			return ok("pagenum", (list.size() + COMMENT_PAGE_SIZE - 1) / COMMENT_PAGE_SIZE, "results",
					Json.arr(results));
		}
	}

	/** The account of the request's session, or null. */
	static AccountEndpoints.Account user(Request request) {
		return AccountEndpoints.ACCOUNTS.session(request.param("uuid"), request.param("ssid"));
	}

	static final class CommentPost implements Endpoint {
		private final Data data;

		CommentPost(Data data) {
			this.data = data;
		}

		@Override
		public Reply answer(Request request, Settings settings) {
			AccountEndpoints.Account user = user(request);
			if (user == null) {
				return fail(-98, "请先登录");
			}
			App a = app(request.param("id"));
			if (a == null) {
				return fail(-1, "应用不存在");
			}
			String content = param(request, "content");
			if (content.length() == 0) {
				return fail(-1, "评论内容不能为空");
			}
			for (int i = 0; i < content.length(); i++) {
				if (SPECIAL.indexOf(content.charAt(i)) >= 0) {
					return fail(-2, "评论含有特殊字符");
				}
			}
			synchronized (data) {
				for (Comment c : data.comments(a.id)) {
					if (user.uuid.equals(c.uuid) && c.content.equals(content)) {
						return fail(-3, "请勿重复评论");
					}
				}
				String name = user.name.length() > 0 ? user.name : "用户" + user.uuid;
				String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
				Comment c = data.add(a.id, user.uuid, name, content, Request.decode(param(request, "dev")), time);
				return ok("id", String.valueOf(c.id));
			}
		}
	}

	/** commentid, type 1 = like, 2 = dislike; once per account and comment. */
	static final class CommentVote implements Endpoint {
		private final Data data;

		CommentVote(Data data) {
			this.data = data;
		}

		@Override
		public Reply answer(Request request, Settings settings) {
			AccountEndpoints.Account user = user(request);
			if (user == null) {
				return fail(-98, "请先登录");
			}
			synchronized (data) {
				Comment c = data.comment(param(request, "commentid"));
				int type = intParam(request, "type", 0);
				if (c == null || (type != 1 && type != 2)) {
					return fail(-1, "评价失败");
				}
				if (!c.voters.add(user.uuid)) {
					return fail(-3, "不能重复评价");
				}
				if (type == 1) {
					c.good++;
				} else {
					c.bad++;
				}
				return ok("good", c.good, "bad", c.bad);
			}
		}
	}

	/** The stars the session's account gave the app (0: none yet). */
	static final class RateGet implements Endpoint {
		private final Data data;

		RateGet(Data data) {
			this.data = data;
		}

		@Override
		public Reply answer(Request request, Settings settings) {
			AccountEndpoints.Account user = user(request);
			App a = app(request.param("id"));
			Integer stars = null;
			if (user != null && a != null) {
				stars = data.ratings(a.id).get(user.uuid);
			}
			return ok("rate", stars == null ? 0 : stars);
		}
	}

	/** rate is one above the stars (2 to 6, as the app sends it); once per account and app. */
	static final class RateSubmit implements Endpoint {
		private final Data data;

		RateSubmit(Data data) {
			this.data = data;
		}

		@Override
		public Reply answer(Request request, Settings settings) {
			AccountEndpoints.Account user = user(request);
			if (user == null) {
				return fail(-98, "请先登录");
			}
			App a = app(request.param("id"));
			int stars = intParam(request, "rate", 0) - 1;
			if (a == null || stars < 1 || stars > 5) {
				return fail(-1, "评分失败");
			}
			synchronized (data) {
				Map<String, Integer> map = data.ratings(a.id);
				if (map.containsKey(user.uuid)) {
					return fail(-3, "您已评过分");
				}
				map.put(user.uuid, stars);
				return ok("rate", data.rate(a), "ratecount", data.rateCount(a));
			}
		}
	}

	/** content (required) and email: stored. */
	static final class Suggestion implements Endpoint {
		private final Data data;

		Suggestion(Data data) {
			this.data = data;
		}

		@Override
		public Reply answer(Request request, Settings settings) {
			String content = param(request, "content");
			if (content.length() == 0) {
				return fail(-1, "内容不能为空");
			}
			synchronized (data) {
				data.suggestions.add(new String[] { content, param(request, "email") });
			}
			return ok();
		}
	}

	static final class Config implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			return ok("update", settings.getInt("gamecenter.update", 1));
		}
	}

	/** The game categories: id, name, number of games, preview image. */
	static final class Catalog implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			List<Json> results = new ArrayList<Json>();
			for (int i = 0; i < CATEGORIES.length; i++) {
				int count = 0;
				for (App a : apps(true)) {
					if (a.category == FIRST_CATEGORY + i) {
						count++;
					}
				}
				results.add(Json.obj("id", FIRST_CATEGORY + i, "name", CATEGORIES[i], "count", count, "img",
						StartEndpoints.FILES + "/icons/gc_catalog_" + (FIRST_CATEGORY + i) + ".png"));
			}
			int empty = FIRST_CATEGORY + CATEGORIES.length;
			results.add(Json.obj("id", empty, "name", EMPTY_CATEGORY, "count", 0, "img",
					StartEndpoints.FILES + "/icons/gc_catalog_" + empty + ".png"));
			return ok("results", Json.arr(results));
		}
	}

	static final class Packages implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			String file = request.path.substring(PACKAGES.length());
			if (file.startsWith("gc_") && file.endsWith(".apk")) {
				App a = app(file.substring(3, file.length() - 4));
				if (a != null) {
					return Reply.bytes("application/vnd.android.package-archive", a.apk());
				}
			}
			return Reply.notFound();
		}
	}
}
