package co.jaldera.gamecenter.view.cache.storage;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of texts kept on the phone, newest first.
 */
public final class CacheStorage {
	private static final String FILE_NAME = "_cache";
	private static final String KEY_ITEMS = "_items";
	private final SharedPreferences prefs;

	public CacheStorage(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public final synchronized List<String> queryAll() {
		List<String> items = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(prefs.getString(KEY_ITEMS, "[]"));
			for (int i = 0; i < array.length(); i++) {
				items.add(array.getString(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return items;
	}

	public final synchronized void insert(String content) {
		List<String> items = queryAll();
		items.remove(content);
		items.add(0, content);
		save(items);
	}

	public final synchronized void delete(String content) {
		List<String> items = queryAll();
		if (items.remove(content)) {
			save(items);
		}
	}

	public final synchronized void clear() {
		prefs.edit().remove(KEY_ITEMS).commit();
	}

	private void save(List<String> items) {
		prefs.edit().putString(KEY_ITEMS, new JSONArray(items).toString()).commit();
	}
}
