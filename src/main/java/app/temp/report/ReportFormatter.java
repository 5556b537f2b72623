/*
 * Static text helpers for the report: current time as 24-hour hours and minutes, today's date with
 * year, month and day suffix characters, and an integer temperature followed by a Celsius sign.
 */
package app.temp.report;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ReportFormatter
{
  private static ReportFormatter instance;
  Context context;

  private ReportFormatter(Context paramContext)
  {
    this.context = paramContext;
  }

  public static String currentTime()
  {
    return new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis()));
  }

  public static String formatTemp(int paramInt)
  {
    return paramInt + "℃";
  }

  public static ReportFormatter getInstance(Context paramContext)
  {
    // Each call replaces the stored instance with a new one holding the given context.
    instance = new ReportFormatter(paramContext);
    return instance;
  }

  public static String currentDate ()
  {
    return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
  }
}
