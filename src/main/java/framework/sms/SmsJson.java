/*
 * Converts message lists to and from a JSON object holding a count and a data array, one object
 * per message without its row id.
 */
package framework.sms;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SmsJson {

	private static SmsJson sInstance;

	private SmsJson() {
	}

	static SmsJson getInstance() {
		if (sInstance == null) {
			sInstance = new SmsJson();
		}
		return sInstance;
	}
	
	// ~ Methods ============================================================

	static List fromJson(JSONObject json) {
		List smses = new LinkedList();

		try {
			// The count, not the array length, sets how many entries are read; any JSONException,
			// such as a missing required field or a count above the array size, stops parsing and
			// returns the messages converted so far.
			final int len = json.getInt("count");
			smses = new ArrayList(len);

			final JSONArray jarray = json.getJSONArray("data");

			for (int i = 0; i < len; i++) {
				final JSONObject jobj = jarray.getJSONObject(i);

				final SmsBean sms = new SmsBean();
				sms.threadId = jobj.getLong("threadId");
				// address, subject, serviceCenter and body are optional because toJson puts null
				// for them, and org.json drops a key put with a null value.
				if (jobj.has("address")) {
					sms.address = jobj.getString("address");
				}
				sms.person = jobj.getLong("person");
				sms.date = jobj.getLong("date");
				sms.protocol = jobj.getInt("protocol");
				sms.read = jobj.getInt("read");
				sms.status = jobj.getInt("status");
				sms.type = jobj.getInt("type");
				if (jobj.has("subject")) {
					sms.subject = jobj.getString("subject");
				}
				if (jobj.has("serviceCenter")) {
					sms.serviceCenter = jobj.getString("serviceCenter");
				}
				if (jobj.has("body")) {
					sms.body = jobj.getString("body");
				}
				sms.locked = jobj.getInt("locked");
				sms.errorCode = jobj.getInt("errorCode");
				sms.seen = jobj.getInt("seen");

				smses.add(sms);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return smses;
	}

	static JSONObject toJson(List smses) {
		final JSONObject json = new JSONObject();

		final int len = smses.size();

		try {
			// An empty list yields an empty object with no count key, which fromJson then reads
			// back as an empty list.
			if (len > 0) {
				json.put("count", len);

				final JSONArray jarray = new JSONArray();
				json.put("data", jarray);

				// The cast assumes every element is a SmsBean; any other element throws
				// ClassCastException, which is not caught here.
				for (SmsBean sms : (List<SmsBean>) smses) {
					final JSONObject jobj = new JSONObject();

					jobj.put("threadId", sms.threadId);
					jobj.put("address", sms.address);
					jobj.put("person", sms.person);
					jobj.put("date", sms.date);
					jobj.put("protocol", sms.protocol);
					jobj.put("read", sms.read);
					jobj.put("status", sms.status);
					jobj.put("type", sms.type);
					jobj.put("subject", sms.subject);
					jobj.put("body", sms.body);
					jobj.put("serviceCenter", sms.serviceCenter);
					jobj.put("locked", sms.locked);
					jobj.put("errorCode", sms.errorCode);
					jobj.put("seen", sms.seen);

					jarray.put(jobj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
