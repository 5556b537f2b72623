/*
 * Five reboot targets that RomFlasher.rebootTo takes along with a mark path.
 */
package framework.flash;

public enum RebootMode {
    NORMAL,
    RECOVERY,
    BOOTLOADER,
    DELETE,
    RESTORE
}
