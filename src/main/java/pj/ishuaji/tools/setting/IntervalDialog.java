package pj.ishuaji.tools.setting;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import pj.ishuaji.R;
import pj.ishuaji.temp.TempSettings;

/**
 * Picks how many minutes lie between two temperature checks; the listener refreshes its texts
 * after saving.
 */
public final class IntervalDialog extends Dialog implements View.OnClickListener {
	private final StatsListener listener;
	private final TempSettings settings;
	private final NumberPicker minutesPicker;

	public IntervalDialog(Context context, StatsListener listener) {
		super(context, R.style.temp_report_dialog);
		this.listener = listener;
		this.settings = new TempSettings(context);
		setContentView(R.layout.tools_dialog_interval);
		minutesPicker = (NumberPicker) findViewById(R.id.tools_interval_minutes);
		minutesPicker.setMinValue(1);
		minutesPicker.setMaxValue(60);
		minutesPicker.setValue(settings.getTempTime());
		findViewById(R.id.tools_interval_ok).setOnClickListener(this);
		findViewById(R.id.tools_interval_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tools_interval_ok) {
			settings.saveTempConfig(minutesPicker.getValue(), settings.getDangerTemp(), settings.isTempOnOff());
			listener.refresh();
		}
		dismiss();
	}
}
