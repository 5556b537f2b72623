/*
 * Dialog for choosing the report time on a 24-hour picker, preset from the saved setting, with
 * clear and confirm buttons whose listeners receive this dialog and so can reach its picker,
 * settings and the passed StatsListener.
 */
package app.temp.report;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TimePicker;

public final class TimeSettingDialog extends Dialog
{
  TimePicker timePicker;
  pj.ishuaji.temp.TempSettings prefs;
  pj.ishuaji.tools.setting.StatsListener settings;

  public TimeSettingDialog(Context context, pj.ishuaji.tools.setting.StatsListener settings)
  {
    super(context, 2131296416);
    this.settings = settings;
    this.prefs = new pj.ishuaji.temp.TempSettings(context);
    setContentView(2130903190);
    this.timePicker = ((TimePicker)findViewById(2131165962));
    this.timePicker.setIs24HourView(Boolean.valueOf(true));
    String time = this.prefs.getReportTime();
    // Expects HH:mm text: "21:30" gives hour 21 and minute 30; a shorter or non-numeric value
    // throws.
    this.timePicker.setCurrentHour(Integer.valueOf(time.substring(0, 2)));
    this.timePicker.setCurrentMinute(Integer.valueOf(time.substring(3, 5)));
    Button clearBtn = (Button)findViewById(2131165963);
    Button confirmBtn = (Button)findViewById(2131165964);
    clearBtn.setOnClickListener(new ResetTimeClickListener(this));
    confirmBtn.setOnClickListener(new ConfirmTimeClickListener(this));
  }
}
