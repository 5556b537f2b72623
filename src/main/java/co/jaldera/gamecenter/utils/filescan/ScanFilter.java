package co.jaldera.gamecenter.utils.filescan;

/**
 * Turns a matched file into the item to report, or null to drop it.
 */
public interface ScanFilter {
    Object filter(Object fileInfo);
}
