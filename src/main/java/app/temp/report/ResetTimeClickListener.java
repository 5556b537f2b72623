/*
 * Reset button of TimeSettingDialog: moves the picker to 18:00 without saving, since only the
 * confirm listener saves.
 */
package app.temp.report;

import android.view.View;

final class ResetTimeClickListener implements android.view.View.OnClickListener {

    final TimeSettingDialog owner;

    ResetTimeClickListener(TimeSettingDialog dialog)
    {
        owner = dialog;
    }

    @Override
    public final void onClick(View view)
    {
    	// 直接重置成18点
        owner.timePicker.setCurrentHour(Integer.valueOf(18));
        owner.timePicker.setCurrentMinute(Integer.valueOf(0));
    }

}
