/*
 * Lists the failure kinds that StatusCallback.onError receives with its extra arguments.
 */
package pj.ishuaji.tools.backupandrestore;

public enum ErrorReason {
    Unroot,
    NoSDCard,
    NoStorage,
    Unknown
}
