/*
 * Declares a final class with no members.
 */
package co.jaldera.gamecenter.utils.filescan;

public final class FileScanHelper {

}
