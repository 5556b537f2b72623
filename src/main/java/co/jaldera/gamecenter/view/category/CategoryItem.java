package co.jaldera.gamecenter.view.category;

import co.jaldera.gamecenter.utils.ResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One game category of the catalog: id, name, number of games and preview image.
 */
final class CategoryItem {
	final long id;
	final String name;
	final int count;
	final String preview;

	private CategoryItem(long id, String name, int count, String preview) {
		this.id = id;
		this.name = name;
		this.count = count;
		this.preview = preview;
	}

	/**
	 * The categories of "results" in order; empty when the reply is no success or malformed.
	 */
	static List parse(String content) {
		List items = new ArrayList();
		if (!ResponseParser.isSuccess(content)) {
			return items;
		}
		try {
			JSONArray results = new JSONObject(content).getJSONArray("results");
			for (int i = 0; i < results.length(); i++) {
				JSONObject item = results.getJSONObject(i);
				items.add(new CategoryItem(item.getLong("id"), item.getString("name"),
						item.getInt("count"), item.optString("img", "")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			items.clear();
		}
		return items;
	}
}
