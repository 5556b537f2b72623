package pj.ishuaji.tools.cleanGarbage;

/**
 * Scan and clean lifecycle states.
 */
public enum ScanPhase {
    BEFORE_SCAN, //未扫描
    DURING_SCAN, //扫描中
    SCAN_FINISH, //扫描完成
    SCAN_FAIL, //扫描失败
    CLEAN_FINISH // 清理完成
}
