package co.jaldera.gamecenter.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Reads the common fields of a server reply: "code" (1 is success) and "msg" (URL-encoded).
 */
public final class ResponseParser {
	/**
	 * The code of a comment or rating the server already has.
	 */
	public static final int CODE_DUPLICATE = -3;

	private ResponseParser() {
	}

	/**
	 * The reply as text to hand to JSONObject; an empty reply becomes an empty object.
	 */
	public static String parse(String content) {
		if (TextUtils.isEmpty(content)) {
			return "{}";
		}
		return content.trim();
	}

	public static String decode(String content) {
		return parse(content);
	}

	public static boolean isValid(String content) {
		try {
			new JSONObject(parse(content));
			return true;
		} catch (JSONException e) {
			return false;
		}
	}

	public static boolean isSuccess(String content) {
		return parseStatus(content) == 1;
	}

	/**
	 * The "code" field, or 0 when it is missing or the reply is not JSON.
	 */
	public static int parseStatus(String content) {
		try {
			return new JSONObject(parse(content)).optInt("code", 0);
		} catch (JSONException e) {
			return 0;
		}
	}

	public static int getErrorCode(String content) {
		return parseStatus(content);
	}

	public static boolean isDuplicate(String content) {
		return parseStatus(content) == CODE_DUPLICATE;
	}

	/**
	 * The decoded "msg" field, or an empty string.
	 */
	public static String getMessage(String content) {
		try {
			String msg = new JSONObject(parse(content)).optString("msg", "");
			return URLDecoder.decode(msg, "UTF-8");
		} catch (JSONException e) {
			return "";
		} catch (UnsupportedEncodingException e) {
			return "";
		} catch (IllegalArgumentException e) {
			return "";
		}
	}

	public static String getErrorMessage(String content) {
		return getMessage(content);
	}
}
