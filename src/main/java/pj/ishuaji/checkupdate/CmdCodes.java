/*
 * Fixed integer request and notification codes, derived from the hash codes of command action
 * strings.
 */
package pj.ishuaji.checkupdate;

/**
 * 通知命令定义
 *
 */
public final class CmdCodes {

    static final int appUpdateCode = "PJ.ISHUAJI.CMD.CHECK_APP_UPDATE".hashCode();

    // 上次清理垃圾时间检测通知
    static final int cleanGarbageCode = "PJ.ISHUAJI.CMD.CHECK_LAST_CLEAN_GARBAGE_TIME".hashCode();

}
