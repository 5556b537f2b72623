package stubs.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the menus, downloads and messages (pj.ishuaji core): the push messages
 * (pullmessage: id -> {code, result[{id, title, content, url, pushtype, pkg, classname}]} with the
 * messages newer than id) and the new-count badges of the download tab (menu/newcount: {code, "5"
 * new softs, "6" new games} from the store's data). The menu config, the menu file and the
 * packages the menu downloads are served by {@link StartEndpoints}, the app list pages by
 * {@link StoreEndpoints}.
 */
final class CoreEndpoints {

	/** The messages the server holds: id, title, content, url, pushtype, pkg, classname. */
	static final String[][] MESSAGES = {
			{ "1", "刷机教程更新", "新增多款机型的刷机教程", "http://app.example/guide", "1", "", "" },
			{ "2", "该清理垃圾了", "一键清理，释放存储空间", "http://app.example/clean", "2", MenuData.PACKAGE,
					"pj.ishuaji.tools.cleanGarbage.ActNewCleanGarbage" },
			{ "3", "示例游戏上线", "休闲小游戏，免费下载", "http://app.example/game", "3", "example.game", "" } };

	private CoreEndpoints() {
	}

	static void register(StubServer.Routes routes) {
		routes.add("/pullmessage", new PullMessage());
		routes.add("/menu/newcount", new NewCount());
	}

	/** id (the newest already shown; none: 0) -> the messages after it; a bad id -> {code:0}. */
	static final class PullMessage implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			int after;
			try {
				String id = request.param("id");
				after = id == null || id.length() == 0 ? 0 : Integer.parseInt(id.trim());
			} catch (NumberFormatException e) {
				return Json.obj("code", 0, "msg", "bad id").reply();
			}
			List<Json> result = new ArrayList<Json>();
			for (String[] m : MESSAGES) {
				if (Integer.parseInt(m[0]) > after) {
					result.add(Json.obj("id", Integer.parseInt(m[0]), "title", m[1], "content", m[2], "url", m[3],
							"pushtype", Integer.parseInt(m[4]), "pkg", m[5], "classname", m[6]));
				}
			}
			return Json.obj("code", 1, "result", Json.arr(result)).reply();
		}
	}

	/** The count of new softs ("5") and new games ("6") in the store's data. */
	static final class NewCount implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			return Json.obj("code", 1, "5", newCount(false), "6", newCount(true)).reply();
		}

		private static int newCount(boolean game) {
			int count = 0;
			for (StoreEndpoints.Item item : StoreEndpoints.items(game)) {
				if (item.isNew()) {
					count++;
				}
			}
			return count;
		}
	}
}
