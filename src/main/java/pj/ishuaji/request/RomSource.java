/*
 * Where a flashed ROM came from, with the codes RomReportRequest sends as rom_type: Local 1,
 * Online 2.
 */
package pj.ishuaji.request;

/**
 * 刷入的Rom来源
 */
enum RomSource {

    Online,
    Local;

    int getCode() {
        switch (this) {
            case Online:
                return 2;
            case Local:
                return 1;
            default:
                return -1;
        }
    }
}
