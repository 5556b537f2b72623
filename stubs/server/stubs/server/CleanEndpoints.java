package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of "Clean junk" and the battery screen: the share texts (data/system/getClearRankInfo),
 * the clean report (system/clear: clearFiles, clearSize; stored), the cleaning rank ranked from the
 * stored reports (data/system/getClearRank, type 1 by count, 2 by size) and the battery doctor apk
 * (data/download/battery.json). The share texts are URL-encoded, as the app decodes them.
 */
final class CleanEndpoints {

	/** Stored clean reports per model: { count, bytes }. */
	private static final Map<String, double[]> REPORTS = new LinkedHashMap<String, double[]>();

	private CleanEndpoints() {
	}

	static void register(StubServer.Routes routes) {
		routes.add("/data/system/getClearRankInfo", new RankInfo());
		routes.add("/system/clear", new Clear());
		routes.add("/data/system/getClearRank", new Rank());
		routes.add("/data/download/battery.json", new BatteryDoctor());
	}

	/**
	 * The reporting phone: a parameter value naming a phone the server knows (the app sends
	 * Build.MODEL with '_' for ' '), else "未知机型".
	 */
	static String model(Request request) {
		for (String value : request.params.values()) {
			Devices.Device d = Devices.find(Request.decode(value).replace('_', ' '));
			if (d != null) {
				return d.name;
			}
		}
		return "未知机型";
	}

	static String share(String text) {
		return MenuData.enc(text);
	}

	/** {code:1, result:{share, share1}} */
	static final class RankInfo implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			return Json.obj("code", 1, "result", Json.obj("share", share("我用爱刷机清理了手机垃圾，手机快多了！"),
					"share1", share("爱刷机清理排行榜，看看你的手机排第几？"))).reply();
		}
	}

	/** clearFiles, clearSize (MB) -> {share, share1}; the report is stored for the rank. */
	static final class Clear implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			double size = 0;
			try {
				size = Double.parseDouble(request.param("clearSize"));
			} catch (Exception e) {
				size = 0;
			}
			String model = model(request);
			synchronized (REPORTS) {
				double[] r = REPORTS.get(model);
				if (r == null) {
					r = new double[2];
					REPORTS.put(model, r);
				}
				r[0]++;
				r[1] += size;
			}
			return Json.obj("share", share("我用爱刷机清理了" + size + "MB垃圾！"),
					"share1", share("爱刷机清理排行榜，看看你的手机排第几？")).reply();
		}
	}

	/**
	 * type 1 (by count) or 2 (by size) -> {code:1, result:{share, reportTime, top:[{model, addr,
	 * r}], rank:[{model, addr, r}]}}: top holds the first three, rank the caller's model and its
	 * neighbours. No reports yet: {code:0, result:{share}}.
	 */
	static final class Rank implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			final int column = "2".equals(request.param("type")) ? 1 : 0;
			List<Map.Entry<String, double[]>> entries;
			synchronized (REPORTS) {
				entries = new ArrayList<Map.Entry<String, double[]>>(REPORTS.entrySet());
			}
			if (entries.isEmpty()) {
				return Json.obj("code", 0, "result", Json.obj("share", share("爱刷机清理排行榜，看看你的手机排第几？"))).reply();
			}
			Collections.sort(entries, new Comparator<Map.Entry<String, double[]>>() {
				@Override
				public int compare(Map.Entry<String, double[]> a, Map.Entry<String, double[]> b) {
					return Double.compare(b.getValue()[column], a.getValue()[column]);
				}
			});
			String own = model(request);
			int ownIndex = 0;
			List<Json> top = new ArrayList<Json>();
			for (int i = 0; i < entries.size(); i++) {
				if (i < 3) {
					top.add(item(entries, i));
				}
				if (entries.get(i).getKey().equals(own)) {
					ownIndex = i;
				}
			}
			List<Json> rank = new ArrayList<Json>();
			for (int i = Math.max(0, ownIndex - 2); i < Math.min(entries.size(), ownIndex + 3); i++) {
				rank.add(item(entries, i));
			}
			String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
			return Json.obj("code", 1, "result", Json.obj("share", share("爱刷机清理排行榜，我的手机排第" + (ownIndex + 1) + "名！"),
					"reportTime", time, "top", Json.arr(top), "rank", Json.arr(rank))).reply();
		}

		private static Json item(List<Map.Entry<String, double[]>> entries, int i) {
			return Json.obj("model", entries.get(i).getKey(), "addr", "中国", "r", i + 1);
		}
	}

	static final class BatteryDoctor implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			return Reply.bytes("application/vnd.android.package-archive", Files.apk("/battery/batterydoctor.apk"));
		}
	}
}
