package co.jaldera.gamecenter.utils.account;

import android.content.Context;
import android.content.SharedPreferences;

import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.model.Gender;

/**
 * The game center account that is logged in, kept in the preferences "account".
 */
public final class AccountManager {
	private static AccountManager 			instance = null;
	private final SharedPreferences 		prefs;

	private AccountManager(Context context) {
		this.prefs = context.getSharedPreferences("account", Context.MODE_PRIVATE);
	}

	public static synchronized AccountManager getInstance() {
		if (instance == null) instance = new AccountManager(GameCenterApp.instance);
		return instance;
	}

	public final boolean isLoggedIn() {
		return getUuid() != null && getSsid() != null;
	}

	public final String getUuid() {
		return prefs.getString("uuid", null);
	}

	public final String getSsid() {
		return prefs.getString("ssid", null);
	}

	/**
	 * Keeps the account and its session; the session marks it logged in.
	 */
	public final void saveUser(UserInfo info, String ssid) {
		prefs.edit().putString("uuid", info.uuid).putString("password", info.password)
				.putString("ssid", ssid).putString("name", info.name)
				.putInt("sex", info.sex.getValue()).putString("job", info.job)
				.putString("type", info.accountType).putBoolean("protection", info.protectionSet)
				.putBoolean("locked", info.infoLocked).commit();
	}

	/**
	 * Remembers the account id and password for the login form.
	 */
	public final void saveAccount(String uuid, String password) {
		prefs.edit().putString("uuid", uuid).putString("password", password).commit();
	}

	/**
	 * Ends the session; the remembered account stays.
	 */
	public final void logout() {
		prefs.edit().remove("ssid").commit();
	}

	/**
	 * Forgets the remembered account id and password.
	 */
	public final void clearAccount() {
		prefs.edit().remove("uuid").remove("password").commit();
	}

	public final boolean hasAccount() {
		return getUuid() != null && getPassword() != null;
	}

	public final String getPassword() {
		return prefs.getString("password", null);
	}

	public final String getName() {
		return prefs.getString("name", "");
	}

	public final Gender getSex() {
		return Gender.fromValue(prefs.getInt("sex", Gender.Male.getValue()));
	}

	public final String getJob() {
		return prefs.getString("job", "");
	}

	public final String getAccountType() {
		return prefs.getString("type", "");
	}

	public final boolean isProtectionSet() {
		return prefs.getBoolean("protection", false);
	}

	public final void markProtected() {
		prefs.edit().putBoolean("protection", true).commit();
	}

	public final boolean isInfoLocked() {
		return prefs.getBoolean("locked", false);
	}

	/**
	 * Takes the info fields of a fresh account reply.
	 */
	final void updateInfo(UserInfo info) {
		prefs.edit().putString("name", info.name).putInt("sex", info.sex.getValue())
				.putString("job", info.job).putString("type", info.accountType)
				.putBoolean("protection", info.protectionSet)
				.putBoolean("locked", info.infoLocked).commit();
	}
}
