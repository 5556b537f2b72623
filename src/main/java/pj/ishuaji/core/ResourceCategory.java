/*
 * Builds a list of resource categories from a server JSON response. Each category holds its
 * URL-decoded name, its item count and an optional ResourceItem array. The list is also kept in
 * the static categories field, and each parse replaces it.
 */
package pj.ishuaji.core;

import java.net.URLDecoder;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResourceCategory {

	public static Vector categories;

	public int sortId;
	public int count;
	public String sortName;
	public ResourceItem[] resources;


	public static Vector parseCategories(String jsonStr) {
		categories = new Vector();

		// The first entry is always a synthetic category with sortId -1 and a fixed label, and it
		// is present even when parsing fails.
		ResourceCategory category = new ResourceCategory();
		category.sortId = -1;
		category.sortName = "全部";
		categories.add(category);

		try {
			JSONObject json = new JSONObject(jsonStr);
			int code = json.getInt("code");

			// Codes other than 0 or 1 leave only the synthetic entry. A JSONException partway
			// through keeps the categories added before it and drops the rest.
			if (code == 0 || code == 1) {
				JSONArray rarray = json.getJSONArray("result");

				for (int j = 0; j < rarray.length(); j++) {
					category = new ResourceCategory();
					JSONObject sort = rarray.getJSONObject(j);

					category.sortId = sort.getInt("sortid");
					category.sortName = URLDecoder.decode(sort.getString("sortname"));
					category.count = sort.getInt("COUNT");

					if (!sort.isNull("resource")) {
						Object value = sort.get("resource");

						// resources stays null unless the field holds an array.
						if ((value instanceof JSONArray))
							category.resources = ResourceItem.parseArray((JSONArray) value);
					}

					categories.add(category);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return categories;
	}
}
