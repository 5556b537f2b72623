package stubs.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the tools screens (system apps, reboot, settings, feedback, system info): the
 * feedback (feedback.json: content, contact; stored) and the benchmark download that the system
 * info screen offers (data/softdownload.json on the app store host, resid 19800). The update check
 * and the superuser files they also use are served by {@link StartEndpoints} and
 * {@link FlashEndpoints}.
 */
final class ToolsEndpoints {

	/** The soft the store host hands out by resid: the benchmark of the system info screen. */
	static final String BENCHMARK_RESID = "19800";
	static final byte[] BENCHMARK_APK = Files.apk("/apps/com.antutu.ABenchMark.apk");

	/** Stored feedback: { content, contact } in the order received. */
	private static final List<String[]> FEEDBACK = new ArrayList<String[]>();

	private ToolsEndpoints() {
	}

	static void register(StubServer.Routes routes) {
		routes.add("/feedback.json", new Feedback());
		routes.add("api.appstore.example/data/softdownload.json", new SoftDownload());
	}

	/**
	 * content, contact (form parameters) -> stored, {code:1, count}; empty content -> {code:0}; while
	 * the setting "feedback.down" is set, the service is down (503).
	 */
	static final class Feedback implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			if (settings.get("feedback.down", null) != null) {
				return new Reply(503, "text/plain", new byte[0]);
			}
			String content = request.param("content");
			if (content == null || content.trim().length() == 0) {
				return Json.obj("code", 0, "msg", "empty").reply();
			}
			String contact = request.param("contact");
			int count;
			synchronized (FEEDBACK) {
				FEEDBACK.add(new String[] { content, contact == null ? "" : contact });
				count = FEEDBACK.size();
			}
			return Json.obj("code", 1, "count", count).reply();
		}
	}

	/** resid -> the package's bytes; an unknown resid is not found. */
	static final class SoftDownload implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			if (!BENCHMARK_RESID.equals(request.param("resid"))) {
				return Reply.notFound();
			}
			return Reply.bytes("application/vnd.android.package-archive", BENCHMARK_APK);
		}
	}
}
