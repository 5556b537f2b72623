package co.jaldera.gamecenter.utils.account;

import android.content.Context;
import android.content.SharedPreferences;

import co.jaldera.gamecenter.GameCenterApp;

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
}
