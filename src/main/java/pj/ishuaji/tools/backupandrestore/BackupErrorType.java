/*
 * Kinds of backup failure: no root access, no SD card, too little storage, or unknown.
 */
package pj.ishuaji.tools.backupandrestore;

public enum BackupErrorType {
	Unroot,
	NoSDCard,
	NoStorage,
	Unknown
}
