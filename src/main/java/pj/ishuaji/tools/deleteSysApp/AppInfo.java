/*
 * Serializable holder for an app's package name, display name, version name and source directory,
 * with plain getters and setters.
 */
package pj.ishuaji.tools.deleteSysApp;

import java.io.Serializable;

public final class AppInfo implements Serializable { 
	/**
	 * Each field stays null until its setter runs; the setters store the value as given, with no
	 * checks.
	 */
	private String packageName;

    private String appName;

    private String versionName;

    private String sourceDir;

    public final String getPackageName()
    {
        return packageName;
    }

    public final void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    public final String getAppName()
    {
        return appName;
    }

    public final void setAppName(String appName)
    {
        this.appName = appName;
    }

    public final String getVersionName()
    {
        return versionName;
    }

    public final void setVersionName(String versionName)
    {
        this.versionName = versionName;
    }

    public final String getSourceDir()
    {
        return sourceDir;
    }

    public final void setSourceDir(String sourceDir)
    {
        this.sourceDir = sourceDir;
    }
}
