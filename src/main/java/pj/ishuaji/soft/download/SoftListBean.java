/*
 * Holds one list item and provides static parsers for a list response body. parseList and
 * parsePageNum both first require JSON whose code is 1; parseList then builds one bean for each
 * entry of the results array. Each new bean starts as Undownload, and the loader and the broadcast
 * tasks change its status later.
 */
package pj.ishuaji.soft.download;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SoftListBean {

	private SoftListBean() {
	}

	/**
	 * Never returns null. The list is empty when the code is not 1, and it is also empty when any
	 * entry fails to parse, because the beans already added are then cleared.
	 */
	static List parseList(String s) {
		List list = new LinkedList();
		if (isSuccess(s)) {
			try {
				JSONObject jsonobject = new JSONObject(s);
				JSONArray jsonarray = jsonobject.getJSONArray("results");
				int i = jsonarray.length();
				for (int j = 0; j < i; j++)
					list.add(parseBean(jsonarray.getJSONObject(j)));

			} catch (JSONException jsonexception) {
				jsonexception.printStackTrace();
				list.clear();
			}
		}
		return list;
	}

	private static SoftListBean parseBean(JSONObject jsonobject)
			throws JSONException {
		SoftListBean softlistbean = new SoftListBean();
		softlistbean.id = jsonobject.getLong("id");
		softlistbean.sid = jsonobject.getLong("sid");
		// Text fields are URL-decoded and trimmed. A missing n, wt, ip or fs key throws, which
		// empties the whole page.
		softlistbean.brief = URLDecoder.decode(jsonobject.getString("n"))
				.trim();
		softlistbean.name = URLDecoder.decode(jsonobject.getString("wt"))
				.trim();
		softlistbean.imgUrl = URLDecoder.decode(jsonobject.getString("ip"))
				.trim();
		softlistbean.size = URLDecoder.decode(jsonobject.getString("fs"))
				.trim();

		softlistbean.downCount = jsonobject.getInt("ad");
		softlistbean.rate = jsonobject.getDouble("s");
		softlistbean.lastUpdateCount = jsonobject.getInt("ludc");
		// An isnew value whose string form is null becomes 0 instead of making getInt throw.
		if ("null".equals(jsonobject.getString("isnew")))
			softlistbean.isNew = 0;
		else
			softlistbean.isNew = jsonobject.getInt("isnew");

		// lp and dc are optional. A missing lp makes get throw and the exception is swallowed, so
		// downloadPath stays null and pathDownCount stays 0. If lp is present but dc is missing,
		// downloadPath is set and pathDownCount stays 0.
		try {
			if (jsonobject.get("lp") != null) {
				softlistbean.downloadPath = jsonobject.getString("lp");
				softlistbean.pathDownCount = jsonobject.getInt("dc");
			}
		} catch (Exception e) {
		}

		// Without pn, pkg stays null, and the install matching skips such items.
		if (jsonobject.has("pn"))
			softlistbean.pkg = URLDecoder.decode(jsonobject.getString("pn"))
					.trim();
		return softlistbean;
	}

	/**
	 * Returns -1 when the code is not 1, or when pagenum is missing or not numeric.
	 */
	static int parsePageNum(String s) {
		int i = -1;
		if (isSuccess(s))
			try {
				JSONObject jsonobject = new JSONObject(s);
				i = jsonobject.getInt("pagenum");
			} catch (JSONException jsonexception) {
			}
		return i;
	}

	/**
	 * Null, malformed JSON, a missing code and any code other than 1 all count as failure.
	 */
	private static boolean isSuccess(String s) {
		if (s == null)
			return false;
		try {
			JSONObject jsonobject = new JSONObject(s);
			boolean flag;
			if (jsonobject.has("code") && jsonobject.getInt("code") == 1)
				flag = true;
			else
				flag = false;
			return flag;
		} catch (JSONException jsonexception) {
			return false;
		}
	}

	public final String toString() {
		return (new StringBuilder("SoftListBean [_name=")).append(name)
				.append(", _brief=").append(brief).append(", _imgUrl=")
				.append(imgUrl).append(", _size=").append(size)
				.append(", _pkg=").append(pkg).append(", _id=").append(id)
				.append(", _sid=").append(sid).append(", _rate=").append(rate)
				.append(", _downCount=").append(downCount)
				.append(", _status=").append(status).append("]").toString();
	}

	String name;
	String brief;
	int isNew;
	String imgUrl;
	String size;
	String pkg;
	long id;
	long sid;
	double rate;
	int downCount;
	String downloadPath;
	int pathDownCount;
	int lastUpdateCount = 0;
	DownloadStatus status = DownloadStatus.Undownload;
}
