package framework.backup;

public final class ApkBackupResult {

    public final String appName;

    public final boolean success;

    ApkBackupResult(String appName, boolean success) {
        this.appName = appName;
        this.success = success;
    }
}
