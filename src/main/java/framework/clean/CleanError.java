/*
 * Error kinds that a clean run reports through CleanListener.onError.
 */
package framework.clean;

public enum CleanError {
    Unroot,
    NoSDCard,
    NotScan,
    Unknown;
}
