/*
 * Converts a JSON array of objects into ResourceItem instances, reading only the id and the
 * URL-decoded name; type and enabled keep their field defaults.
 */
package pj.ishuaji.core;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResourceItem {

	public long id = 11L;
	public String name;
	public int type = 11;
	public boolean enabled = true;

	public static ResourceItem[] parseArray(JSONArray array) throws JSONException {

		ResourceItem[] resourceItems = new ResourceItem[array.length()];

		// A missing or wrongly typed id or name throws, so the caller gets no array at all.
		for (int i = 0; i < resourceItems.length; i++) {
			ResourceItem resourceItem = new ResourceItem();
			JSONObject jsonObj = array.getJSONObject(i);

			resourceItem.id = jsonObj.getInt("id");
			resourceItem.name = URLDecoder.decode(jsonObj.getString("name"));
			resourceItems[i] = resourceItem;
		}

		return resourceItems;
	}
}
