/*
 * Parses the detail endpoint's JSON into an immutable record for the detail screen. fromJson reads
 * every field from the results object and URL-decodes the text fields. It adds display labels,
 * builds a download URL and a local apk path, computes a percentage from the lc and hc counts, and
 * collects screenshot paths. Any missing or mistyped key throws JSONException, which is printed,
 * and the whole result becomes null.
 */
package pj.ishuaji.soft.detail;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.StoragePaths;

// 封装软件详情信息,均为只读字段
final class SoftDetailInfo{

	/**
	 * Only fromJson calls this constructor, so every instance comes from a parsed response;
	 * subtitle is always passed as an empty string.
	 */
	private SoftDetailInfo(String ip, String name, String subtitle,
			String tagLine, String fileSize, String percent, String version,
			String language, String updateTime, String description,
			String summary, String tags, int downloadCount,
			List imagePaths, String weibo, String downloadUrl,
			int versionCode, int sourceId, int score,
			int downloads, int recentDownloads, int id,
			int type, String packageName, String apkPath,
			int commentCount) {
		super();
		this.ip = ip;
		this.name = name;
		this.subtitle = subtitle;
		this.tagLine = tagLine;
		this.fileSize = fileSize;
		this.percent = percent;
		this.version = version;
		this.language = language;
		this.updateTime = updateTime;
		this.description = description;
		this.summary = summary;
		this.tags = tags;
		this.downloadCount = downloadCount;
		this.imagePaths = imagePaths;
		this.weibo = weibo;
		this.downloadUrl = downloadUrl;
		this.versionCode = versionCode;
		this.sourceId = sourceId;
		this.score = score;
		this.downloads = downloads;
		this.recentDownloads = recentDownloads;
		this.id = id;
		this.type = type;
		this.packageName = packageName;
		this.apkPath = apkPath;
		this.communityCount = commentCount;
	}
	final List imagePaths;

	final String ip;
	final String name;
	final String subtitle;
	final String tagLine;
	final String fileSize;
	final String percent;
	final String version;
	final String language;
	final String updateTime;
	final String weibo;
	final String downloadUrl;
	final String packageName;
	final String apkPath;
	final String description;
	final String summary;
	final String tags;

	/**
	 * These three flags are constants and never come from the response.
	 */
	final boolean featured = true;
	final boolean certified = true;
	final boolean trusted = true;

	final int downloadCount;
	final int versionCode;
	final int sourceId;
	final int score;
	final int downloads;
	final int recentDownloads;
	final int id;
	final int type;
	final int communityCount;

	public static SoftDetailInfo fromJson(String json) {
		try {
			JSONObject root = new JSONObject(json);
			JSONObject jo = root.getJSONObject("results");

			int id = jo.getInt("id");
			final int sourceId = jo.getInt("sid");
			final int type = jo.getInt("t");
			final String packageName = jo.getString("pn");
			// The apk path is the shared apk directory plus the package name and .apk; for
			// example, package com.a.b gives apkDir followed by com.a.b.apk.
			String apkPath = StoragePaths.apkDir + packageName + ".apk";

			String ip = jo.getString("ip");
			String name = URLDecoder.decode(jo.getString("n"));
			String tagLine = "标签:" + URLDecoder.decode(jo.getString("sn"));
			String fileSize = jo.getString("fs");

			HashMap<String, String> maps = SoftApplication.instance2
					.buildRequestParams();// 带有公共的请求参数

			// resid carries the item id into the download URL's query, alongside the common
			// parameters.
			maps.put("resid", String.valueOf(id));
			String downloadUrl = SizeFormatter.getInstance().buildUrl(
					"http://api.softstore.example/data/softdownload.json",
					maps);
			// lc and hc are read as ints and held as floats so the ratio is not integer division;
			// the percent is lc over lc plus hc.
			float low = jo.getInt("lc");
			float all = jo.getInt("hc") + low;
			String probe = "0";
			// With both counts zero, the text stays 0, which avoids dividing by zero. For example,
			// lc 1 and hc 2 give 33.3, shown as 33.3%.
			if (all != 0) {
				probe = new DecimalFormat("##.#").format(low / all
						* 100);
			}
			String percent = probe + "%";
			String version = "版本:" + jo.getString("v");
			String updateTime = "更新:" + jo.getString("ut");
			// Language is fixed text and is not read from the JSON.
			String language = "语言：默认";
			String description = URLDecoder.decode(jo.getString("note"));
			// summary and tags are always empty strings.
			String summary = "";
			String tags = "";
			int downloadCount = jo.getInt("dc");
			String weibo = URLDecoder.decode(jo.getString("weibo"));

			List imagePaths = new ArrayList();
			// jts must be present but may be empty, which leaves no screenshots.
			JSONArray images = jo.getJSONArray("jts");
			for (int index = 0; index < images.length(); index++) {
				JSONObject imagePath = images.getJSONObject(index);
				imagePaths.add(imagePath.getString("imgpath").replaceAll(" ",
						""));// 去掉图片地址中的空格
			}

			int versionCode = jo.getInt("vc");
			int score = jo.getInt("sc");
			int downloads = jo.getInt("dn");
			int recentDownloads = jo.getInt("ludc");
			// Parsing stops at the first missing key, so every key up to here, including
			// communityCount, is required.
			int communityCount = jo.getInt("communityCount");

			SoftDetailInfo info = new SoftDetailInfo(ip, name, "",
					tagLine, fileSize, percent, version, language, updateTime,
					description, summary, tags, downloadCount, imagePaths,
					weibo, downloadUrl, versionCode, sourceId, score,
					downloads, recentDownloads, id, type, packageName,
					apkPath, communityCount);
			return info;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException, so callers get null.
		return null;
	}
	
}
