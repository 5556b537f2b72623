/*
 * Shows the temperature report: loads power-usage entries, gives each a label and icon by its
 * source, drops any left without both, then fills the layout with today's date, high and low
 * temperatures with their times, a quality text, the report time and the first five entry labels.
 * applyIcons must run before buildSummary, which reads the labels it sets, and setContentView must
 * precede the findViewById calls. Clicking the summary opens the detail screen with a type extra,
 * the detail button opens it plainly, and the close button dismisses.
 */
package app.temp.report;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import pj.ishuaji.SoftApplication;

public final class TempInfoDialog extends Dialog {
	Context context;
	List items;
	pj.ishuaji.temp.TempSettings config;
	private static int[] typeOrdinals = null;

	public TempInfoDialog(Context context) {
		super(context, 2131296416);
		this.context = context;
		config = new pj.ishuaji.temp.TempSettings(context);
		// The list is kept in the field and edited in place by applyIcons.
		items = new PowerUsageLoader(context).load();
		applyIcons();
		setContentView(2130903158);
		TextView dateView = (TextView) findViewById(2131165852);
		TextView maxTempView = (TextView) findViewById(2131165853);
		TextView maxTimeView = (TextView) findViewById(2131165854);
		TextView minTempView = (TextView) findViewById(2131165855);
		TextView minTimeView = (TextView) findViewById(2131165856);
		TextView levelView = (TextView) findViewById(2131165857);
		TextView statsView = (TextView) findViewById(2131165858);
		TextView timeView = (TextView) findViewById(2131165859);
		Button detailBtn = (Button) findViewById(2131165860);
		Button closeBtn = (Button) findViewById(2131165861);

		ReportFormatter.getInstance(context);
		dateView.setText(ReportFormatter.currentDate());
		maxTempView.setText(ReportFormatter.formatTemp(config.getHighTemp()));
		maxTimeView.setText(context.getString(2131231749, config.getHighTime()));
		minTempView.setText(ReportFormatter.formatTemp(config.getLowTemp()));
		minTimeView.setText(context.getString(2131231749, config.getLowTime()));
		levelView.setText(SoftApplication.instance2.getQuality());
		timeView.setText(context.getString(2131231754, config.getReportTime()));
		// A null label concatenates as the text null; replace strips every occurrence, including
		// any inside a real label.
		statsView.setText(buildSummary(items).replace("null", ""));
		statsView.setOnClickListener(new DetailWithTypeListener(this));
		detailBtn.setOnClickListener(new DetailListener(this));
		closeBtn.setOnClickListener(new DismissListener(this));
	}

	// Labels of the first five consumers, one per line
	private static String buildSummary(List items) {
		// Both branches take min(size, 5) entries, skip any whose toString is null in any case,
		// and end each label with a newline; e.g. 7 entries give five lines.
		String summary = "";
		if (items.size() < 5) {
			for (int i = 0; i < items.size(); i++)
				if ((((PowerConsumer) items.get(i)).toString()).equalsIgnoreCase("null") || ((PowerConsumer) items.get(i)).equals(null)) {
					summary += "";
				}else
					summary += (((PowerConsumer) items.get(i)).getLabel()) + "\n";
			return summary;
		} else {
			for (int i = 0; i < 5; i++) {
				if ((((PowerConsumer) items.get(i)).toString()).equalsIgnoreCase("null") || ((PowerConsumer) items.get(i)).equals(null)) {
					summary += "";
				}else
					summary += (((PowerConsumer) items.get(i)).getLabel()) + "\n";
			}
		}
			return summary;
	}

	private void applyIcons() {
		// Sources mapped to cases 1–6, 8 and 9 get a label and icon from resources; case 7 (APP)
		// and unmapped sources (0) keep their own.
		for (int i = 0; i < items.size(); i++) {
			PowerConsumer item = (PowerConsumer) items.get(i);
			String label = item.getLabel();
			Drawable icon = item.getIcon();
			switch (getTypeOrdinals()[item.getSource().ordinal()]) {
			case 1:
				label = context.getString(2131231801);
				icon = context.getResources().getDrawable(2130837894);
				break;
			case 3:
				icon = context.getResources().getDrawable(2130837895);
				label = context.getString(2131231800);
				break;
			case 4:
				label = context.getString(2131231797);
				icon = context.getResources().getDrawable(2130837896);
				break;
			case 2:
				label = context.getString(2131231799);
				icon = context.getResources().getDrawable(2130837892);
				break;
			case 5:
				label = context.getString(2131231798);
				icon = context.getResources().getDrawable(2130837891);
				break;
			case 6:
				label = context.getString(2131231796);
				icon = context.getResources().getDrawable(2130837893);
				break;
			case 8:
				label = context.getString(2131231802);
				icon = context.getResources().getDrawable(2130837890);
				break;
			case 9:
				label = context.getString(2131231803);
				icon = context.getResources().getDrawable(2130837890);
			}
			// An entry stays only if its label is non-null and not the text null after trimming,
			// and its icon is non-null.
			if(label != null && !label.trim().equalsIgnoreCase("null")){
				item.setLabel(label);
				if(icon != null) {
					item.setIcon(icon);
				}else{
					// Removing shifts later entries down, so i is decremented; e.g. removing at
					// index 2 makes the next pass check index 2 again.
					items.remove(i);
					i--;
				}
			}else{
				items.remove(i);
				i--;
				}
			}
	}

	// Maps each PowerSource ordinal to the case number used in applyIcons
	private static int[] getTypeOrdinals() {
		// Built once and cached in the static field; each slot is indexed by a PowerSource ordinal
		// and stays 0 when not set.
		int[] ords = typeOrdinals;
		if (ords != null)
			return ords;
		ords = new int[PowerSource.values().length];
		// Each assignment has its own catch, so a constant missing from PowerSource at run time
		// leaves only that slot 0 and the rest still fill in.
		try {
			ords[PowerSource.APP.ordinal()] = 7;
		} catch (NoSuchFieldError e1) {
		}
		try {
			ords[PowerSource.BLUETOOTH.ordinal()] = 5;
		} catch (NoSuchFieldError e1) {
		}
		try {
			ords[PowerSource.CELL.ordinal()] = 2;
		} catch (NoSuchFieldError e1) {
		}
		try {
			ords[PowerSource.IDLE.ordinal()] = 1;
		} catch (NoSuchFieldError e1) {
		}
		try {
			ords[PowerSource.KERNEL.ordinal()] = 8;
		} catch (NoSuchFieldError e1) {
		}
		try {
			ords[PowerSource.MEDIASERVER.ordinal()] = 9;
		} catch (NoSuchFieldError e1) {
		}
		try {
			ords[PowerSource.PHONE.ordinal()] = 3;
		} catch (NoSuchFieldError e1) {
		}
		try {
			ords[PowerSource.SCREEN.ordinal()] = 6;
		} catch (NoSuchFieldError e1) {
		}
		try {
			ords[PowerSource.WIFI.ordinal()] = 4;
		} catch (NoSuchFieldError e1) {
		}
		typeOrdinals = ords;
		return ords;
	}
}
