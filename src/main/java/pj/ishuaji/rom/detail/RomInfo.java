/*
 * Holds one ROM's detail fields as read from the romInfo object of a detail response; every value
 * except the id is kept as a string. parse first requires the top-level code to equal 1, then
 * reads each field with getInt or getString. A missing or mistyped key therefore makes it return
 * null rather than a partially filled object.
 */
package pj.ishuaji.rom.detail;

import org.json.JSONException;
import org.json.JSONObject;

public final class RomInfo {
	public int romId;
	public String name;
	/**
	 * Megabytes as text; ActRomDetail appends MB to it and parses it as a double for its time
	 * estimates.
	 */
	public String size;
	public String version;
	public String updateTime;
	public String downloadCount;
	public String content;
	public String score;
	public String alternateName;

	private RomInfo(int romId, String romName, String romSize,
			String romVersion, String updateTime, String downloadCount,
			String content, String score, String alternateName) {
		this.romId = romId;
		this.name = romName;
		this.size = romSize;
		this.version = romVersion;
		this.updateTime = updateTime;
		this.downloadCount = downloadCount;
		this.content = content;
		this.score = score;
		this.alternateName = alternateName;
	}

	public static RomInfo parse(String jsonString) {
		if (isSuccessResponse(jsonString))
			try {
				JSONObject json = new JSONObject(jsonString);
				json = json.getJSONObject("romInfo");
				// alternateName is read from rom_name_2 and romId from id.
				return new RomInfo(json.getInt("id"), json.getString("rom_name"),
						json.getString("filesize"),
						json.getString("rom_version"),
						json.getString("update_time"),
						json.getString("all_down_num"),
						json.getString("content"), json.getString("score"),
						json.getString("rom_name_2"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		return null;
	}// end parse

	/**
	 * Returns false for null input, unparsable JSON, a missing or non-numeric code, or any code
	 * other than 1.
	 */
	private static boolean isSuccessResponse(String jsonString) {
		if (jsonString != null)
			try {
				JSONObject json = new JSONObject(jsonString);
				if (json.has("code"))
					return json.getInt("code") == 1;
			} catch (JSONException e) {
				return false;
			}
		return false;
	}// end method
}// end class
