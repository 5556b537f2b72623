/*
 * Formats durations in milliseconds as hour, minute and second text, and estimates the remaining
 * time from the average time per finished item. Both static formatters build in one shared static
 * StringBuilder and reset it before returning, so calls must not run at the same time.
 * startBackground runs a BackupWorker on a new thread with this formatter and the given listener.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;

final class TimeFormatter {
    static long SECOND_MS = 1000L;
    static long MINUTE_MS = 60000L;
    static long HOUR_MS = 3600000L;
    static StringBuilder builder = new StringBuilder();

    final Activity activity;

    TimeFormatter(Activity activity) {
        this.activity = activity;
    }

    // 将已用时间格式化为"x小时x分x秒"
    static String formatElapsed(long elapsed) {
        // Example: 3,725,000 ms gives 1小时2分5秒. Exactly one minute skips the minute branch, which
        // needs more than MINUTE_MS, and prints 60秒. Any value of 1000 ms or less prints 1秒.
        if (elapsed >= HOUR_MS) {
            long hours = elapsed / HOUR_MS;
            long minutes = (elapsed - HOUR_MS * hours) / MINUTE_MS;
            long seconds = (elapsed - HOUR_MS * hours - MINUTE_MS * minutes) / SECOND_MS;
            builder.append(hours + "小时" + minutes + "分" + seconds + "秒");
        } else if (elapsed > MINUTE_MS) {
            long minutes = elapsed / MINUTE_MS;
            long seconds = (elapsed - MINUTE_MS * minutes) / SECOND_MS;
            builder.append(minutes + "分" + seconds + "秒");
        } else if (elapsed > SECOND_MS) {
            long seconds = elapsed / SECOND_MS;
            builder.append(seconds + "秒");
        } else {
            builder.append("1秒");
        }
        String result = builder.toString();
        builder.setLength(0);
        return result;
    }

    // 按已完成数量的平均用时估算剩余时间
    static String formatRemaining(TimeFormatter formatter, long elapsed, int total, int done) {
        // done must be above zero. Example: total 10, done 4 and elapsed 80,000 ms give 6 * 80,000
        // / 4 = 120,000 ms, printed as 2分0秒 after the prefix string.
        long remaining = (total - done) * elapsed / done;
        builder.append(formatter.activity.getString(2131231454));
        if (remaining >= HOUR_MS) {
            long hours = remaining / HOUR_MS;
            long minutes = (remaining - HOUR_MS * hours) / MINUTE_MS;
            long seconds = (remaining - HOUR_MS * hours - MINUTE_MS * minutes) / SECOND_MS;
            builder.append(hours + "小时" + minutes + "分" + seconds + "秒");
        } else if (remaining > MINUTE_MS) {
            long minutes = remaining / MINUTE_MS;
            long seconds = (remaining - MINUTE_MS * minutes) / SECOND_MS;
            builder.append(minutes + "分" + seconds + "秒");
        } else if (remaining > SECOND_MS) {
            long seconds = remaining / SECOND_MS;
            builder.append(seconds + "秒");
        } else {
            // Under a second, the prefix already appended is dropped, and the text is only 即将完成.
            builder.setLength(0);
            builder.replace(0, builder.length(), "即将完成");
        }
        String result = builder.toString();
        builder.setLength(0);
        return result;
    }

    final void startBackground(StatusListener statusListener) {
        new Thread(new BackupWorker(this, statusListener)).start();
    }
}
