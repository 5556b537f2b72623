package app.temp.report;

/**
 * Something that consumes power.
 */
public enum PowerSource
{
    /**
     * Kind of power consumer. KERNEL and MEDIASERVER are assigned when a uid has no packages, and
     * APP by the package-name constructor.
     */
    IDLE,
    CELL,
    PHONE,
    WIFI,
    BLUETOOTH,
    SCREEN,
    APP,
    KERNEL,
    MEDIASERVER
}
