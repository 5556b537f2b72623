/*
 * Stores app settings as booleans in one shared-preferences file, reached through a lazily created
 * singleton. Each setter writes its key with commit(), so the value is saved before the call
 * returns. Each getter falls back to its own default when the key has never been written. Reading
 * silent install also requires the device to pass a root check.
 */
package co.jaldera.gamecenter.utils.config;

import android.content.Context;
import android.content.SharedPreferences;

import co.jaldera.framework.utils.root.RootShell;
import co.jaldera.gamecenter.GameCenterApp;

public final class ConfigPrefs extends PrefsBase {
    private ConfigPrefs(Context context) {
        prefs=context.getSharedPreferences(ConfigPrefs.FILE_NAME, Context.MODE_APPEND);
    }

    /**
     * Needs GameCenterApp.instance to be set by the first call, because its context opens the
     * file; later calls reuse the same object.
     */
    public static ConfigPrefs getInstance() {
        if (instance==null) {
            instance=new ConfigPrefs(GameCenterApp.instance);
        }
        return instance;
    }

    private static ConfigPrefs instance;
    private SharedPreferences prefs;
    private static final String FILE_NAME="_configure";
    private static final String KEY_IS_SLIENCE_INSTALL="_is_slience_install";
    private static final String KEY_IS_REMEMBER_PASSWORD="_is_remember_password";
    private static final String KEY_IS_AUTO_INSTALL="_is_auto_install";
    private static final String KEY_IS_AUTO_REMOVE="_is_auto_remove";
    private static final String KEY_IS_FROMSHORTCUT="_is_fromshortcut";
    private static final String KEY_IS_FIRSTVISIT="_is_firstvisit";


    public final void setRememberPassword(boolean isEnable) {
        prefs.edit().putBoolean(KEY_IS_REMEMBER_PASSWORD, isEnable).commit();
    }
    public final void setSilentInstall(boolean isEnable) {
        prefs.edit().putBoolean(KEY_IS_SLIENCE_INSTALL, isEnable).commit();
    }

    public final boolean isRememberPassword() {
        // Defaults to true, so a fresh install starts with the remember box ticked.
        return prefs.getBoolean(KEY_IS_REMEMBER_PASSWORD, true);
    }
    public final void setAutoInstall(boolean isEnable) {
        prefs.edit().putBoolean(KEY_IS_AUTO_INSTALL, isEnable).commit();
    }

    public final boolean isSilentInstall() {
        // The root check runs only when the stored flag is true; for example, a stored true on an
        // unrooted device yields false.
        boolean flag = prefs.getBoolean(KEY_IS_SLIENCE_INSTALL, false);
        if (flag) {
            flag=RootShell.isRooted();
        }
        return flag;
    }

    public final void setAutoRemove(boolean isEnable) {
        prefs.edit().putBoolean(KEY_IS_AUTO_REMOVE, isEnable).commit();
    }
    public final boolean isAutoInstall() {
        return prefs.getBoolean(KEY_IS_AUTO_INSTALL, true);
    }
    public final boolean isAutoRemove() {
        return prefs.getBoolean(KEY_IS_AUTO_REMOVE, false);
    }

    public final void markFromShortcut() {
        prefs.edit().putBoolean(KEY_IS_FROMSHORTCUT, true).commit();
    }
    
    /**
     * Writes false, which isFirstVisit returns from then on instead of its true default.
     */
    public final void markFirstVisitDone() {
        prefs.edit().putBoolean(KEY_IS_FIRSTVISIT, false).commit();
    }
    
    public final boolean isFirstVisit() {
        return prefs.getBoolean(KEY_IS_FIRSTVISIT,true);
    }
    
}
