package pj.ishuaji.view;

/**
 * @enum ActivityType
 *
 * <p>Activity type enumeration.</p>
 */
public enum ActivityType {
    ActFlash,
    ActTools,
    ActShowShow,
    ActDownload

}
