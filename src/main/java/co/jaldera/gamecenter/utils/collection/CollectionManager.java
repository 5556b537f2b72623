package co.jaldera.gamecenter.utils.collection;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the apps the user collected, kept on the phone in the order they were added.
 */
public final class CollectionManager {
	private static final String FILE_NAME = "_collection";
	private static final String KEY_IDS = "_ids";
	private static CollectionManager instance;

	private final SharedPreferences prefs;
	private final List<Long> ids = new ArrayList<Long>();

	private CollectionManager(Context context) {
		prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		String saved = prefs.getString(KEY_IDS, "");
		if (!TextUtils.isEmpty(saved)) {
			for (String id : saved.split(",")) {
				try {
					ids.add(Long.valueOf(id));
				} catch (NumberFormatException e) {
				}
			}
		}
	}

	public static synchronized CollectionManager getInstance(Context context) {
		if (instance == null) {
			instance = new CollectionManager(context.getApplicationContext());
		}
		return instance;
	}

	public final synchronized boolean isCollected(long id) {
		return ids.contains(Long.valueOf(id));
	}

	public final synchronized void add(long id) {
		if (!ids.contains(Long.valueOf(id))) {
			ids.add(Long.valueOf(id));
			save();
		}
	}

	public final synchronized void remove(long id) {
		if (ids.remove(Long.valueOf(id))) {
			save();
		}
	}

	/**
	 * A copy of the collected ids.
	 */
	public final synchronized List<Long> getItems() {
		return new ArrayList<Long>(ids);
	}

	private void save() {
		prefs.edit().putString(KEY_IDS, TextUtils.join(",", ids)).commit();
	}
}
