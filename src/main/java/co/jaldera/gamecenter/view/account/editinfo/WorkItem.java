package co.jaldera.gamecenter.view.account.editinfo;

import co.jaldera.gamecenter.utils.ResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One job of the job list: its id, sent with the info, and its name.
 */
final class WorkItem {
	final int id;
	final String name;

	private WorkItem(int id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public final String toString() {
		return name;
	}

	/**
	 * The jobs of "results" in order; empty when the reply is no success or malformed.
	 */
	static List parseList(String result) {
		List items = new ArrayList();
		if (!ResponseParser.isSuccess(result)) {
			return items;
		}
		try {
			JSONArray results = new JSONObject(result).getJSONArray("results");
			for (int i = 0; i < results.length(); i++) {
				JSONObject item = results.getJSONObject(i);
				items.add(new WorkItem(item.getInt("id"), item.getString("name")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			items.clear();
		}
		return items;
	}
}
