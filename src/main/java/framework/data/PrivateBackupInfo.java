package framework.data;

/**
 * Where the private data backup lies and how many call log records, contacts and SMS it holds.
 */
public final class PrivateBackupInfo {

    public static final PrivateBackupInfo NONE = new PrivateBackupInfo("", 0, 0, 0);

    public final String location;

    public final int recordCount;

    public final int contactCount;

    public final int smsCount;

    PrivateBackupInfo(String location, int recordCount, int contactCount, int smsCount) {
        this.location = location;
        this.recordCount = recordCount;
        this.contactCount = contactCount;
        this.smsCount = smsCount;
    }
}
