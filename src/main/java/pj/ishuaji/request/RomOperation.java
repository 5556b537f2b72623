/*
 * ROM operation kinds with fixed report codes: Backup 1, Restore 2, FlashRom 3.
 */
package pj.ishuaji.request;

/**
 * 备份还原Rom的操作类型
 */
public enum RomOperation {

    Backup,
    Restore,
    FlashRom;

    int getCode() {
        switch (this) {
            case Backup:
                return 1;
            case Restore:
                return 2;
            case FlashRom:
                return 3;
            // Only reached for a constant that has no case of its own, which yields -1.
            default:
                return -1;
        }
    }
}
