package stubs.server;

import java.util.Arrays;

/**
 * Endpoints of "The start": update check, device support (flash_support.json), menu config
 * (lvmenu and the menu file), function statistics and error tracking, and the files they name.
 */
final class StartEndpoints {

	static final String FILES = "http://files.example";
	/** The newest version of the app the server offers (the manifest's versionCode unless set). */
	static final int LATEST_VERSION = 1;

	private StartEndpoints() {
	}

	static void register(StubServer.Routes routes) {
		routes.add("/update", new Update());
		routes.add("/data/flash_support.json", new FlashSupport());
		routes.add("/data/lvmenu", new MenuConfig());
		routes.add("/menu/config.xml", new MenuFile());
		routes.add("/stat/funstat.json", new CodeOnly());
		routes.add("/sample/errortrack", new CodeOnly());
		routes.addPrefix("/icons/", new Icons());
		routes.addPrefix("/apps/", new Packages());
		routes.addPrefix("/app/", new Packages());
		routes.addPrefix("/recovery/", new DeviceFiles());
		routes.addPrefix("/patch/", new DeviceFiles());
	}

	/**
	 * {code:1, results:{verCode, important, icon, downurl, text}}; the strings URL-encoded.
	 * Settings: update.verCode, update.important, update.text.
	 */
	static final class Update implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			return Json.obj("code", 1, "results", Json.obj(
					"verCode", settings.getInt("update.verCode", LATEST_VERSION),
					"important", settings.getInt("update.important", 0),
					"icon", MenuData.enc(MenuData.ICONS + "ishuaji.png"),
					"downurl", MenuData.enc("http://download.example/apps/ishuaji.apk"),
					"text", MenuData.enc(settings.get("update.text", "修复已知问题，提升稳定性")))).reply();
		}
	}

	/**
	 * localdev = Build.MODEL. A known phone: {code:1, result:{mobile_type, recovery, jaldera_patch,
	 * md5}} (md5 of the recovery image served); an unknown one: {code:0}.
	 */
	static final class FlashSupport implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			String model = request.param("localdev");
			Devices.Device d = Devices.find(model);
			if (d == null && model != null) {
				d = Devices.find(Request.decode(model));
			}
			if (d == null) {
				return Json.obj("code", 0, "msg", "unsupported").reply();
			}
			return Json.obj("code", 1, "result", Json.obj(
					"mobile_type", d.name,
					"recovery", FILES + d.recoveryPath(),
					"jaldera_patch", FILES + d.patchPath(),
					"md5", Files.md5(d.recovery()))).reply();
		}
	}

	/**
	 * {code:1, menufile, md5}; {code:0} when the md5 sent is the current file's (nothing new).
	 */
	static final class MenuConfig implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			String md5 = Files.md5(MenuData.encoded());
			if (md5.equalsIgnoreCase(String.valueOf(request.param("md5")))) {
				return Json.obj("code", 0).reply();
			}
			return Json.obj("code", 1, "menufile", FILES + "/menu/config.xml", "md5", md5).reply();
		}
	}

	static final class MenuFile implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			return Reply.bytes("application/octet-stream", MenuData.encoded());
		}
	}

	/** Statistics and reports: recorded, answered {code:1}. */
	static final class CodeOnly implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			return Json.obj("code", 1).reply();
		}
	}

	static final class Icons implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			if (!request.path.endsWith(".png")) {
				return Reply.notFound();
			}
			return Reply.bytes("image/png", Files.png(request.path));
		}
	}

	/** The packages the app, its menu and its screens download. */
	static final class Packages implements Endpoint {
		static final String[] KNOWN = { "/apps/ishuaji.apk", "/apps/plugin.apk", "/apps/widget.apk",
				"/app/sj/wallpaper_mk.apk", "/app/show/show.apk" };

		@Override
		public Reply answer(Request request, Settings settings) {
			String path = request.path;
			boolean known = Arrays.asList(KNOWN).contains(path);
			for (String f : MenuData.APK_FILES) {
				known = known || path.equals("/apps/" + f);
			}
			if (!known) {
				return Reply.notFound();
			}
			return Reply.bytes("application/vnd.android.package-archive", Files.apk(path));
		}
	}

	static final class DeviceFiles implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			String path = request.path;
			String file = path.substring(path.lastIndexOf('/') + 1);
			int dot = file.lastIndexOf('.');
			Devices.Device d = Devices.byFileName(dot < 0 ? file : file.substring(0, dot));
			if (d == null) {
				return Reply.notFound();
			}
			if (path.equals(d.recoveryPath())) {
				return Reply.bytes("application/octet-stream", d.recovery());
			}
			if (path.equals(d.patchPath())) {
				return Reply.bytes("application/zip", d.patch());
			}
			return Reply.notFound();
		}
	}
}
