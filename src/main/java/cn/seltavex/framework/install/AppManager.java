/*
 * Installs an APK by path, builds a launch intent, and checks whether a package is installed.
 */
package cn.seltavex.framework.install;

import android.content.Intent;

public interface AppManager {
    void install(String path);

    Intent getLaunchIntent(String pkg);

    boolean isInstalled(String pkg);
}
