package co.jaldera.gamecenter.utils.account;

import co.jaldera.gamecenter.model.Gender;

import org.json.JSONObject;

/**
 * The account the server answers with after login or registration, with the password the person
 * typed.
 */
public final class UserInfo {
	final String uuid;
	final String password;
	final String name;
	final Gender sex;
	final String job;
	final String accountType;
	final boolean protectionSet;
	final boolean infoLocked;

	private UserInfo(String uuid, String password, String name, Gender sex, String job,
			String accountType, boolean protectionSet, boolean infoLocked) {
		this.uuid = uuid;
		this.password = password;
		this.name = name;
		this.sex = sex;
		this.job = job;
		this.accountType = accountType;
		this.protectionSet = protectionSet;
		this.infoLocked = infoLocked;
	}

	/**
	 * Null when the reply carries no "uuid".
	 */
	public static UserInfo fromJson(JSONObject json, String password) {
		String uuid = json.optString("uuid", "");
		if (uuid.length() == 0) {
			return null;
		}
		return new UserInfo(uuid, password, json.optString("name", ""),
				Gender.fromValue(json.optInt("sex", 1)), json.optString("job", ""),
				json.optString("type", ""), json.optInt("protection", 0) == 1,
				json.optInt("locked", 0) == 1);
	}
}
