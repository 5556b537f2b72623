/*
 * Turns millisecond durations into display strings and launches the import run. formatDuration and
 * formatRemaining both split a value into hours, minutes and seconds with integer division and
 * append each count before a fixed text suffix. They share one static StringBuilder, and each
 * resets it to empty before returning. The activity field supplies string resources to
 * formatRemaining and to the progress listeners. start hands this formatter to a new
 * BackupTaskRunnable thread.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Activity;

final class ElapsedTimeFormatter {
    /**
     * Unit sizes in milliseconds; each larger unit is built from the one below, so MINUTE_MS is
     * 60000 and HOUR_MS is 3600000.
     */
    static long SECOND_MS = 1000;
    static long MINUTE_MS = 60 * SECOND_MS;
    static long HOUR_MS = MINUTE_MS * 60;
    static StringBuilder builder = new StringBuilder();
    final Activity activity;

    ElapsedTimeFormatter(Activity activity) {
        this.activity = activity;
    }

    // Formats a duration as hours, minutes and seconds; anything up to one second shows as one second.
    static String formatDuration(long millis) {
        // Example: 3723000 ms gives 1 hour, then (3723000 - 3600000) / 60000 = 2 minutes, then
        // 3000 / 1000 = 3 seconds; leftover milliseconds are truncated.
        if (millis >= HOUR_MS) {
            long hours = millis / HOUR_MS;
            long minutes = (millis - HOUR_MS * hours) / MINUTE_MS;
            long seconds = (millis - HOUR_MS * hours - MINUTE_MS * minutes) / SECOND_MS;
            builder.append(new StringBuilder(String.valueOf(hours)).append("\u5c0f\u65f6").append(minutes).append("\u5206").append(seconds)
                    .append("\u79d2").toString());
        } else if (millis > MINUTE_MS) {
            long minutes = millis / MINUTE_MS;
            long seconds = (millis - MINUTE_MS * minutes) / SECOND_MS;
            builder.append(new StringBuilder(String.valueOf(minutes)).append("\u5206").append(seconds).append("\u79d2").toString());
        } else if (millis > SECOND_MS) {
            // Exactly 60000 ms misses the strict minute test and lands here as 60 seconds.
            long seconds = millis / SECOND_MS;
            builder.append(new StringBuilder(String.valueOf(seconds)).append("\u79d2").toString());
        } else {
            builder.append("1\u79d2");
        }
        String result = builder.toString();
        builder.setLength(0);
        return result;
    }

    // Estimates the remaining time from the average time spent per finished item.
    final String formatRemaining(long elapsed, int total, int done) {
        // done must be above zero because it is the divisor. Example: 10000 ms elapsed with 4 of
        // 10 done gives 6 * 10000 / 4 = 15000 ms, shown as 15 seconds.
        long remaining = (total - done) * elapsed / done;
        // String resource 2131231478 is the prefix for the three timed branches.
        builder.append(this.activity.getString(2131231478));
        if (remaining >= HOUR_MS) {
            long hours = remaining / HOUR_MS;
            long minutes = (remaining - HOUR_MS * hours) / MINUTE_MS;
            long seconds = (remaining - HOUR_MS * hours - MINUTE_MS * minutes) / SECOND_MS;
            builder.append(new StringBuilder(String.valueOf(hours)).append("\u5c0f\u65f6").append(minutes).append("\u5206").append(seconds)
                    .append("\u79d2").toString());
        } else if (remaining > MINUTE_MS) {
            long minutes = remaining / MINUTE_MS;
            long seconds = (remaining - MINUTE_MS * minutes) / SECOND_MS;
            builder.append(new StringBuilder(String.valueOf(minutes)).append("\u5206").append(seconds).append("\u79d2").toString());
        } else if (remaining > SECOND_MS) {
            long seconds = remaining / SECOND_MS;
            builder.append(new StringBuilder(String.valueOf(seconds)).append("\u79d2").toString());
        } else {
            // At or below one second, the prefix appended above is dropped, so the result is only
            // the fixed literal.
            builder.setLength(0);
            builder.replace(0, builder.length(), "\u5373\u5c06\u5b8c\u6210");
        }
        String result = builder.toString();
        builder.setLength(0);
        return result;
    }

    /**
     * Each call starts a separate thread and returns at once; results arrive only through the
     * MessageSink.
     */
    final void start(MessageSink messageSink) {
        new Thread(new BackupTaskRunnable(this, messageSink)).start();
    }
}
