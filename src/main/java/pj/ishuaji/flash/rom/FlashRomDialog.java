/*
 * Confirmation dialog shown before flashing a ROM. The constructor inflates import_rom_dialog and
 * wires the yes and no buttons to FlashConfirmListener and FlashCancelListener. It fills five text
 * lines from the version, support flag and flashed state. An unknown version hides the first two
 * lines. Several lines get a coloured span at fixed character offsets. FlashConfirmListener reads
 * the activity field to launch and finish.
 */
package pj.ishuaji.flash.rom;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import pj.ishuaji.R;

public final class FlashRomDialog extends Dialog {
	Activity activity;
	boolean supportsFlash;
	/**
	 * Chooses which tooltip layout is used. In both branches, only a version equal to the literal
	 * '未知' changes the lines shown.
	 */
	boolean flashed;
	String romVersion;
	
	public FlashRomDialog(Activity activity, String romVersion, boolean supportsFlash,
			boolean flashed) {
		super(activity, R.style.Dialog);
		this.activity = activity;
		this.romVersion = romVersion;
		this.supportsFlash = supportsFlash;
		this.flashed = flashed;
		// The content view must be set before the findViewById calls below; they look up its
		// views.
		setContentView(R.layout.import_rom_dialog);
		final TextView line1 = (TextView) findViewById(R.id.romLine1);
		final TextView line2 = (TextView) findViewById(R.id.romLine2);
		final TextView line3 = (TextView) findViewById(R.id.romLine3);
		final TextView line4 = (TextView) findViewById(R.id.romLine4);
		final TextView line5 = (TextView) findViewById(R.id.romLine5);
		final Button yes = (Button) findViewById(R.id.yes);
		final Button no = (Button) findViewById(R.id.no);
		yes.setOnClickListener(new FlashConfirmListener(this));
		no.setOnClickListener(new FlashCancelListener(this));
		if (flashed) {
			if ("未知".equals(romVersion)) {
				line1.setVisibility(View.GONE);
				line2.setVisibility(View.GONE);
				line3.setText(activity.getString(R.string.romFlashedTooltipsWithUnknowVersion));
			} else {
				line1.setText(activity.getString(R.string.romFlashTooltips, romVersion));
				setSupportText(line2);
				line3.setText(activity.getString(R.string.romFlashTooltips2));
			}
		} else {
			if ("未知".equals(romVersion)) {
				line1.setVisibility(View.GONE);
				line2.setVisibility(View.GONE);
				final Resources res = activity.getResources();
				final String romFlashWarningTooltipsWithUnknowVersion = res.getString(R.string.romFlashWarningTooltipsWithUnknowVersion);
				final SpannableStringBuilder style = new SpannableStringBuilder(romFlashWarningTooltipsWithUnknowVersion);
				
				// The colour runs from index 18 to length()-1, so the last character stays plain.
				// For example, a 30-character string colours indices 18 to 28. A string shorter
				// than 19 characters makes setSpan throw IndexOutOfBoundsException.
				style.setSpan(new ForegroundColorSpan(res.getColor(R.color.flashtext)), 18,
						romFlashWarningTooltipsWithUnknowVersion.length() - 1,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				line3.setText(style);
			} else {
				line1.setText(activity.getString(R.string.romFlashTooltips, romVersion));
				// 设置刷机提示字体颜色
				setSupportText(line2);
				line3.setText(activity.getString(R.string.romFlashTooltips2));
			}
			
		}
		
		final Resources res = activity.getResources();
		final String string = res.getString(R.string.romFlashTooltips4);
		final String string2 = res.getString(R.string.romFlashTooltips5);
		final SpannableStringBuilder style4 = new SpannableStringBuilder(string);
		final SpannableStringBuilder style5 = new SpannableStringBuilder(string2);
		// These are fixed offsets into the resource text. Editing romFlashTooltips4 or
		// romFlashTooltips5 moves what gets coloured. Text shorter than 45 or 14 characters makes
		// setSpan throw.
		style4.setSpan(new ForegroundColorSpan(res.getColor(R.color.flashtext)), 16, 21,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style4.setSpan(new ForegroundColorSpan(res.getColor(R.color.flashtext)), 36, 45,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style5.setSpan(new ForegroundColorSpan(res.getColor(R.color.flashtext)), 0, 14,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		line4.setText(style4);
		line5.setText(style5);
	}
	
	/**
	 * Builds the flash-support line from romFlashTooltips3 plus one of two fixed suffixes chosen
	 * by supportsFlash.
	 */
	private void setSupportText(TextView line2) {
		final Resources res = activity.getResources();
		String string2;
		if (supportsFlash) {
			string2 = res.getString(R.string.romFlashTooltips3)
					+ "支持刷机";
		} else {
			string2 = res.getString(R.string.romFlashTooltips3)
					+ "不支持刷机";
		}
		final SpannableStringBuilder style2 = new SpannableStringBuilder(
				string2);
		// Colours from index 7 to the end. A 7-character prefix means exactly the appended suffix
		// is coloured, and a longer prefix also colours its own tail.
		style2.setSpan(new ForegroundColorSpan(res
				.getColor(R.color.flashtext)), 7, string2.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		line2.setText(style2);
		
	}
	
}
