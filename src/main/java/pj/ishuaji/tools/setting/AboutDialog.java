/*
 * Shows a styled dialog with the app's version label and one OK button that dismisses it. The
 * version text is read from the package manager while the dialog is being built, before the button
 * is wired.
 */
package pj.ishuaji.tools.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pj.ishuaji.R;

final class AboutDialog extends Dialog implements View.OnClickListener {
	private final Button okButton;

	AboutDialog(final Context context) {
		super(context, R.style.customdialog);
		this.setContentView(R.layout.about);
		((TextView) this.findViewById(R.id.version_label)).setText(this.getVersionName());
		this.okButton = (Button) this.findViewById(R.id.ok_button);
		this.okButton.setOnClickListener(this);
	}

	private String getVersionName() {
		// This text is kept when the package lookup throws. Otherwise the result is the version
		// name with a v in front, so 2.1 becomes v2.1.
		String version = "unknown";
		try {
			final PackageInfo info = this.getContext().getPackageManager().getPackageInfo(this.getContext().getPackageName(), 0);
			version = "v" + info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	@Override
	public final void onClick(final View v) {
		this.dismiss();
	}
}
