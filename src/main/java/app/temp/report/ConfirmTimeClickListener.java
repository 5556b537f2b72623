/*
 * Confirm handler for TimeSettingDialog: it reads the picker, zero-pads hour and minute below 10,
 * saves HH:mm while keeping the daily-report flag unchanged, calls refresh on the dialog's
 * settings object and dismisses.
 */
package app.temp.report;

import android.view.View;

final class ConfirmTimeClickListener implements android.view.View.OnClickListener {

    final TimeSettingDialog dialog;

    ConfirmTimeClickListener(TimeSettingDialog settingDialog)
    {
        dialog = settingDialog;
    }

    @Override
    public final void onClick(View view)
    {
        // clearFocus commits any value still being edited in the picker before it is read.
        dialog.timePicker.clearFocus();
        String hour = String.valueOf(dialog.timePicker.getCurrentHour());
        String minute = String.valueOf(dialog.timePicker.getCurrentMinute());
        String timeInfo = hour;
        if (dialog.timePicker.getCurrentHour().intValue() < 10)
            timeInfo = (new StringBuilder("0")).append(dialog.timePicker.getCurrentHour()).toString();
        String min = minute;
        if (dialog.timePicker.getCurrentMinute().intValue() < 10)
            min = (new StringBuilder("0")).append(dialog.timePicker.getCurrentMinute()).toString();
        // Example: hour 7 and minute 5 are saved as 07:05.
        dialog.prefs.saveTempDetailConfig(dialog.prefs.isTempDetailOn(), (new StringBuilder(String.valueOf(timeInfo))).append(":").append(min).toString());
        dialog.settings.refresh();
        dialog.dismiss();
    }

}
