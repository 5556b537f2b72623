package stubs.server;

/**
 * Endpoints of "Flash a ROM": the superuser update info (data/superuser/update.json) and the two
 * files it names (the superuser apk and the su binary), and the flash, backup and restore reports
 * (recorded, answered {code:1}). The recovery image is served by {@link StartEndpoints}.
 */
final class FlashEndpoints {

	static final String SUPERUSER_APK = "/superuser/superuser.apk";
	static final String SU = "/superuser/su";
	/** Built once, so the MD5 in update.json is the MD5 of the bytes served. */
	static final byte[] APK_BYTES = Files.apk(SUPERUSER_APK);

	private FlashEndpoints() {
	}

	static void register(StubServer.Routes routes) {
		routes.add("/data/superuser/update.json", new SuperUserUpdate());
		routes.addPrefix("/superuser/", new SuperUserFiles());
		String[] reports = { "/gphone_flash.json", "/gphone_flash_succ.json", "/gphone_bakup.json",
				"/gphone_bakup_succ.json", "/gphone_restore.json", "/gphone_restore_succ.json",
				"/modexpert.json" };
		for (String report : reports) {
			routes.add(report, new StartEndpoints.CodeOnly());
		}
	}

	static byte[] su() {
		return Files.blob(SU, 4096);
	}

	/**
	 * suver, sqver (both 1) -> {code:1, superuser:{url, md5}, su:{url, md5}}; other versions ask
	 * for nothing newer: {code:0}.
	 */
	static final class SuperUserUpdate implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			if (!"1".equals(request.param("suver")) || !"1".equals(request.param("sqver"))) {
				return Json.obj("code", 0).reply();
			}
			return Json.obj("code", 1,
					"superuser", Json.obj("url", StartEndpoints.FILES + SUPERUSER_APK,
							"md5", Files.md5(APK_BYTES)),
					"su", Json.obj("url", StartEndpoints.FILES + SU, "md5", Files.md5(su()))).reply();
		}
	}

	static final class SuperUserFiles implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			if (request.path.equals(SUPERUSER_APK)) {
				return Reply.bytes("application/vnd.android.package-archive", APK_BYTES);
			}
			if (request.path.equals(SU)) {
				return Reply.bytes("application/octet-stream", su());
			}
			return Reply.notFound();
		}
	}
}
