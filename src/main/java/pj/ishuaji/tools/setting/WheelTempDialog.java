package pj.ishuaji.tools.setting;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import pj.ishuaji.R;
import pj.ishuaji.temp.TempSettings;

/**
 * Picks the danger temperature and how many minutes above it count as too hot; the listener
 * refreshes its texts after saving.
 */
public final class WheelTempDialog extends Dialog implements View.OnClickListener {
	private final StatsListener listener;
	private final TempSettings settings;
	private final NumberPicker minutesPicker;
	private final NumberPicker tempPicker;

	public WheelTempDialog(Context context, StatsListener listener) {
		super(context, R.style.temp_report_dialog);
		this.listener = listener;
		this.settings = new TempSettings(context);
		setContentView(R.layout.dialog_wheel_temp);
		minutesPicker = (NumberPicker) findViewById(R.id.wheel_minutes);
		minutesPicker.setMinValue(1);
		minutesPicker.setMaxValue(60);
		minutesPicker.setValue(settings.getTempTime());
		tempPicker = (NumberPicker) findViewById(R.id.wheel_temp);
		tempPicker.setMinValue(30);
		tempPicker.setMaxValue(70);
		tempPicker.setValue(settings.getDangerTemp());
		findViewById(R.id.wheel_ok).setOnClickListener(this);
		findViewById(R.id.wheel_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.wheel_ok) {
			settings.saveTempConfig(minutesPicker.getValue(), tempPicker.getValue(), settings.isTempOnOff());
			listener.refresh();
		}
		dismiss();
	}
}
