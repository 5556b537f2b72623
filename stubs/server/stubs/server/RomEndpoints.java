package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Endpoints of "ROM downloads": the ROM list of a phone (data/rom_list.json, paged and sorted),
 * a ROM's detail (data/rom_detail.json) and download address (data/rom_download.json, plain text),
 * its comments (comment/list, comment/submit2: stored in memory and listed back, newest first), the
 * manufacturers and their phones (mobile/getfaclist.json, mobile/list.json) and the ROM zips
 * themselves (/roms/ID.zip: system/build.prop and an updater-script).
 *
 * The ROMs: each phone of {@link Devices} has a fixed number of them, ids 1001.. for the first
 * phone, 2001.. for the second and so on. The phone is the "dev" parameter (the phone chosen in the
 * app) if it is a known model, or else any parameter whose value is a known Build.MODEL.
 */
final class RomEndpoints {

	static final String ROMS = "/roms/";
	/** How many ROMs each phone of Devices.ALL has, in that order. */
	private static final int[] ROM_COUNTS = { 30, 13, 6, 4, 2 };
	private static final String[] BRAND_NAMES = { "samsung", "三星", "Xiaomi", "小米", "google", "谷歌",
			"HUAWEI", "华为" };
	private static final String COMMENTS = "stubs.server.rom.comments";

	private RomEndpoints() {
	}

	static void register(StubServer.Routes routes) {
		routes.add("/data/rom_list.json", new RomList());
		routes.add("/data/rom_detail.json", new RomDetail());
		routes.add("/data/rom_download.json", new RomDownload());
		routes.add("/comment/list", new CommentList());
		routes.add("/comment/submit2", new CommentSubmit());
		routes.add("/mobile/getfaclist.json", new FacList());
		routes.add("/mobile/list.json", new DevList());
		routes.addPrefix(ROMS, new RomFiles());
	}

	/** One ROM of the data set. */
	static final class Rom {
		final int id;
		final Devices.Device device;
		final int index;

		Rom(Devices.Device device, int deviceIndex, int index) {
			this.device = device;
			this.index = index;
			this.id = (deviceIndex + 1) * 1000 + index + 1;
		}

		String name() {
			return device.name + (index % 2 == 0 ? " 稳定版 " : " 开发版 ") + (index + 1);
		}

		/** The name the app puts into the file name: letters, digits and '_'. */
		String fileName() {
			return device.fileName() + "_rom_" + (index + 1);
		}

		int sizeMb() {
			return 150 + (id * 7) % 200;
		}

		String version() {
			return "4." + (index % 3) + "." + (index % 5);
		}

		/** Later ROMs of a phone are newer: one day apart. */
		String updateTime() {
			return new SimpleDateFormat("yyyy-MM-dd").format(new Date(1356998400000L + index * 86400000L));
		}

		int downloads() {
			return (id * 37) % 1000 + 10;
		}

		int rate() {
			return 1 + id % 5;
		}

		String icon() {
			return StartEndpoints.FILES + "/icons/rom_" + id + ".png";
		}

		String url() {
			return StartEndpoints.FILES + ROMS + id + ".zip";
		}

		byte[] zip() {
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				ZipOutputStream zip = new ZipOutputStream(out);
				zip.putNextEntry(new ZipEntry("system/build.prop"));
				zip.write(("ro.product.manufacturer=" + device.brand + "\nro.product.model=" + device.model
						+ "\nro.build.version.release=" + version() + "\nro.baseband=" + device.fileName()
						+ "_BB" + (index + 1) + "\n").getBytes(StandardCharsets.UTF_8));
				zip.closeEntry();
				zip.putNextEntry(new ZipEntry("META-INF/com/google/android/updater-script"));
				zip.write(("ui_print(\"" + fileName() + "\");\nformat(\"ext4\", \"EMMC\", \"/system\");\n"
						+ "package_extract_dir(\"system\", \"/system\");\n").getBytes(StandardCharsets.UTF_8));
				zip.closeEntry();
				zip.close();
				return out.toByteArray();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	static List<Rom> roms(Devices.Device device) {
		List<Rom> list = new ArrayList<Rom>();
		int d = Devices.ALL.indexOf(device);
		for (int i = 0; d >= 0 && i < ROM_COUNTS[d]; i++) {
			list.add(new Rom(device, d, i));
		}
		return list;
	}

	static Rom rom(String id) {
		if (id == null) {
			return null;
		}
		for (Devices.Device d : Devices.ALL) {
			for (Rom r : roms(d)) {
				if (String.valueOf(r.id).equals(plain(id).trim())) {
					return r;
				}
			}
		}
		return null;
	}

	/** The app encodes some values once or twice before sending them: decodes until plain. */
	static String plain(String s) {
		String v = s;
		for (int i = 0; v != null && i < 3 && (v.indexOf('%') >= 0 || v.indexOf('+') >= 0); i++) {
			v = Request.decode(v);
		}
		return v;
	}

	static String enc(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static String brandName(String brand) {
		for (int i = 0; i < BRAND_NAMES.length; i += 2) {
			if (BRAND_NAMES[i].equals(brand)) {
				return BRAND_NAMES[i + 1];
			}
		}
		return brand;
	}

	/** The brands in the order of Devices.ALL, each once. */
	static List<String> brands() {
		List<String> brands = new ArrayList<String>();
		for (Devices.Device d : Devices.ALL) {
			if (!brands.contains(d.brand)) {
				brands.add(d.brand);
			}
		}
		return brands;
	}

	/**
	 * The phone the request asks for: "dev" if it names a known model (the phone chosen in the app),
	 * else any parameter holding a known model (the phone's own).
	 */
	static Devices.Device device(Request request) {
		String dev = request.param("dev");
		if (dev != null && Devices.find(plain(dev)) != null) {
			return Devices.find(plain(dev));
		}
		for (String value : request.params.values()) {
			Devices.Device d = Devices.find(plain(value));
			if (d != null) {
				return d;
			}
		}
		return null;
	}

	static int intParam(Request request, String name, int def) {
		try {
			return Integer.parseInt(request.param(name).trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	/**
	 * fac, dev, page, pagesize (12), orderby 1 all (by id) / 2 latest / 3 most downloaded ->
	 * {code:1, results[{rom_id, rom_name, rom_rate, download_count, rom_size, rom_version, img_path,
	 * rom_updatetime}], total_page, revice_support}; the texts URL-encoded. An unknown phone has no
	 * ROMs.
	 */
	static final class RomList implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			Devices.Device device = device(request);
			List<Rom> all = device == null ? new ArrayList<Rom>() : roms(device);
			int order = intParam(request, "orderby", 1);
			if (order == 2) {
				Collections.sort(all, new Comparator<Rom>() {
					@Override
					public int compare(Rom a, Rom b) {
						return b.updateTime().compareTo(a.updateTime());
					}
				});
			} else if (order == 3) {
				Collections.sort(all, new Comparator<Rom>() {
					@Override
					public int compare(Rom a, Rom b) {
						return b.downloads() - a.downloads();
					}
				});
			}
			int size = Math.max(1, intParam(request, "pagesize", 12));
			int page = Math.max(1, intParam(request, "page", 1));
			List<Json> results = new ArrayList<Json>();
			for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
				Rom r = all.get(i);
				results.add(Json.obj("rom_id", r.id, "rom_name", enc(r.name()), "rom_rate", r.rate(),
						"download_count", r.downloads(), "rom_size", enc(r.sizeMb() + "MB"),
						"rom_version", enc(r.version()), "img_path", enc(r.icon()),
						"rom_updatetime", enc(r.updateTime())));
			}
			String support = device == null ? "暂未适配" : "已适配" + device.name;
			return Json.obj("code", 1, "results", Json.arr(results), "total_page", (all.size() + size - 1) / size,
					"revice_support", enc(support)).reply();
		}
	}

	/**
	 * rom_id -> {code:1, weibo, romInfo{id, rom_name, filesize (MB), rom_version, update_time,
	 * all_down_num, content, score, rom_name_2}, img_gallery[{images_path}]}; an unknown id {code:0}.
	 */
	static final class RomDetail implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			Rom r = rom(request.param("rom_id"));
			if (r == null) {
				return Json.obj("code", 0, "msg", "no such rom").reply();
			}
			List<Json> images = new ArrayList<Json>();
			for (int i = 1; i <= 2; i++) {
				images.add(Json.obj("images_path", StartEndpoints.FILES + "/icons/rom_" + r.id + "_" + i + ".png"));
			}
			return Json.obj("code", 1,
					"weibo", "我在爱刷机发现了" + r.name() + "，快来试试吧 " + r.url(),
					"romInfo", Json.obj("id", r.id, "rom_name", r.name(), "filesize", String.valueOf(r.sizeMb()),
							"rom_version", r.version(), "update_time", r.updateTime(),
							"all_down_num", String.valueOf(r.downloads()),
							"content", "适用于" + r.device.name + "<br/>版本 " + r.version() + "&nbsp;精简流畅",
							"score", String.valueOf(r.rate()), "rom_name_2", r.fileName()),
					"img_gallery", Json.arr(images)).reply();
		}
	}

	/** rom_id -> the address of the ROM's zip, as plain text; an unknown id 404. */
	static final class RomDownload implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			Rom r = rom(request.param("rom_id"));
			if (r == null) {
				return Reply.notFound();
			}
			return new Reply(200, "text/plain; charset=utf-8", r.url().getBytes(StandardCharsets.UTF_8));
		}
	}

	static final class RomFiles implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			String path = request.path;
			if (!path.endsWith(".zip")) {
				return Reply.notFound();
			}
			Rom r = rom(path.substring(ROMS.length(), path.length() - 4));
			if (r == null) {
				return Reply.notFound();
			}
			return Reply.bytes("application/zip", r.zip());
		}
	}

	/** The comments by resource id, newest first; seeded with a few per ROM on first use. */
	@SuppressWarnings("unchecked")
	static List<String[]> comments(int resid) {
		synchronized (System.getProperties()) {
			Map<Integer, List<String[]>> all = (Map<Integer, List<String[]>>) System.getProperties().get(COMMENTS);
			if (all == null) {
				all = new LinkedHashMap<Integer, List<String[]>>();
				System.getProperties().put(COMMENTS, all);
			}
			List<String[]> list = all.get(resid);
			if (list == null) {
				list = Collections.synchronizedList(new ArrayList<String[]>());
				Rom r = rom(String.valueOf(resid));
				// the first ROM of each phone has two pages of comments, the others three comments
				int seeded = r == null ? 0 : r.index == 0 ? 14 : 3;
				for (int i = seeded; i >= 1; i--) {
					list.add(new String[] { "机友" + (resid % 100 + i), "第" + i + "条评论：刷完很流畅",
							"2013-0" + (1 + i % 9) + "-1" + (i % 10) + " 10:00" });
				}
				all.put(resid, list);
			}
			return list;
		}
	}

	/**
	 * resid, pi, pagesize, restype=9 -> {code:1, totalpage, result[{username, content, createtime}]}
	 * (URL-encoded); {code:0} when the ROM has no comments or pi is past the end.
	 */
	static final class CommentList implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			List<String[]> list = new ArrayList<String[]>(comments(intParam(request, "resid", -1)));
			int size = Math.max(1, intParam(request, "pagesize", 12));
			int page = Math.max(1, intParam(request, "pi", 1));
			int total = (list.size() + size - 1) / size;
			if (page > total) {
				return Json.obj("code", 0, "totalpage", String.valueOf(total)).reply();
			}
			List<Json> result = new ArrayList<Json>();
			for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) {
				String[] c = list.get(i);
				result.add(Json.obj("username", enc(c[0]), "content", enc(c[1]), "createtime", enc(c[2])));
			}
			return Json.obj("code", 1, "totalpage", String.valueOf(total), "result", Json.arr(result)).reply();
		}
	}

	/**
	 * POST resid, comment, restype, from, plat -> stored first in the ROM's list, {code:1}; an empty
	 * comment or an unknown ROM is refused with {code:0}.
	 */
	static final class CommentSubmit implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			String text = request.param("comment");
			Rom r = rom(request.param("resid"));
			if (r == null || text == null || text.trim().length() == 0) {
				return Json.obj("code", 0, "msg", "empty comment").reply();
			}
			String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
			comments(r.id).add(0, new String[] { "爱刷机网友", text.trim(), time });
			return Json.obj("code", 1).reply();
		}
	}

	/** {code:1, result[{sortid, sortname, COUNT, resource[{id, name}]}]}: one entry a brand. */
	static final class FacList implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			List<Json> result = new ArrayList<Json>();
			List<String> brands = brands();
			for (int i = 0; i < brands.size(); i++) {
				List<Json> resources = new ArrayList<Json>();
				for (Devices.Device d : Devices.ALL) {
					if (d.brand.equals(brands.get(i))) {
						resources.add(Json.obj("id", Devices.ALL.indexOf(d) + 1, "name", enc(d.model)));
					}
				}
				result.add(Json.obj("sortid", i + 1, "sortname", enc(brandName(brands.get(i))),
						"COUNT", resources.size(), "resource", Json.arr(resources)));
			}
			return Json.obj("code", 1, "result", Json.arr(result)).reply();
		}
	}

	/** sortid (a brand of getfaclist, -1 every brand) -> {code:1, result[{devname}]}; else {code:0}. */
	static final class DevList implements Endpoint {
		@Override
		public Reply answer(Request request, Settings settings) {
			int sortId = intParam(request, "sortid", 0);
			List<String> brands = brands();
			if (sortId != -1 && (sortId < 1 || sortId > brands.size())) {
				return Json.obj("code", 0, "msg", "no such manufacturer").reply();
			}
			List<Json> result = new ArrayList<Json>();
			for (Devices.Device d : Devices.ALL) {
				if (sortId == -1 || d.brand.equals(brands.get(sortId - 1))) {
					result.add(Json.obj("devname", enc(d.model)));
				}
			}
			return Json.obj("code", 1, "result", Json.arr(result)).reply();
		}
	}
}
