/*
 * One temp table row as text: id, time label, temperature and CPU temperature.
 */
package app.temp.report;

public final class TempRecord
{
  public String id;
  public String time;
  public String temp;
  public String cpuTemp;
}
