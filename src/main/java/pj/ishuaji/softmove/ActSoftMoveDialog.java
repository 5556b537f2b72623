/*
 * Shows details for one installed app, chosen by the pkgname extra, and lets the user move it.
 * onCreate looks the package up in the installer's list of installed apps and fills in the icon,
 * label, package name and formatted size. The move button hands a one-element list to
 * DialogListLoader on a new thread. The MoveCallback methods then post their updates back with
 * runOnUiThread.
 */
package pj.ishuaji.softmove;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;
import framework.install.AppEntry;
import framework.install.AppInstaller;
import framework.install.AppManager;
import framework.install.MoveError;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

public class ActSoftMoveDialog extends BaseActivity implements
		View.OnClickListener, MoveCallback {
	Button closeButton;
	Button systemButton;
	Button confirmButton;
	ImageView iconView;
	TextView packageText;
	TextView nameText;
	TextView statusText;
	TextView sizeText;
	Button moveButton;
	SoftApplication softApplication;
	/**
	 * Values below 1048576 are shown in KB and the rest in MB.
	 */
	private static int megabyteThreshold = 1024 * 1024;
	ProgressBar progressBar;
	AppManager mover;
	AppEntry app;
	List apps;

	/**
	 * Picks the unit by the threshold: 500000 takes the KB branch and 3000000 takes the MB branch.
	 * SizeFormatter produces the number, and the unit text is appended to it.
	 */
	public static String formatSize(int size) {
		if (size < megabyteThreshold) {
			return (new StringBuilder(String.valueOf(SizeFormatter.getInstance().format(size,
					SizeUnit.KB)))).append("KB")
					.toString();
		} else {
			return (new StringBuilder(String.valueOf(SizeFormatter.getInstance().format(size,
					SizeUnit.MB)))).append("MB")
					.toString();
		}

	}

	@Override
	public final void onProgress(int percent) {
		runOnUiThread(new ShowProgressState(this, percent));
	}

	@Override
	public final void onError(MoveError errorType) {
		runOnUiThread(new ShowMoveError(this, errorType));
	}

	@Override
	public final void onCount(final int count) {
		runOnUiThread(new ShowMovingState(this, count));
	}

	@Override
	public void onClick(View v) {
		if (v == moveButton) {
			// The single entry is wrapped in a list for the loader. The work runs off the UI
			// thread and reports back through MoveCallback.
			List list = new ArrayList();
			list.add(this.app);
			new Thread(new DialogListLoader(this, list)).start();

		} else if (v == closeButton) {
			this.finish();
		} else if (v == systemButton) {
			Intent intent = new Intent();
			intent.setClass(this, ActSoftMove.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			this.startActivity(intent);
			// finish is not called here, so this dialog stays under the list screen.
			this.overridePendingTransition(0, 0);
		} else if (v == confirmButton){
    		// Only disables the button and greys its text; no other action is tied to it.
    		confirmButton.setClickable(false);
			confirmButton.setTextColor(Color.GRAY);
    
    	}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.mover = AppInstaller.getInstance(this);
		this.apps = mover.listInstalledApps();
		this.softApplication = (SoftApplication) getApplication();
		this.setContentView(R.layout.soft_move_dialog);
		// Precondition: the extra names a package in the installed list, since the code below
		// reads app directly.
		String pkg = this.getIntent().getExtras().getString("pkgname");
		// There is no break, so if package names repeat, the last matching entry wins.
		for (int i = 0; i < apps.size(); i++){
			if (pkg.equals(((AppEntry) apps.get(i)).packageName))
				app = (AppEntry) apps.get(i);
		}
		iconView = (ImageView) this.findViewById(R.id.icon);
		// Any exception while setting the icon is printed, and setup continues without the icon.
		try {
			 
			 if (this.app.icon != null) {
			 this.iconView.setImageDrawable(app.icon);
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}
		moveButton = (Button) this.findViewById(R.id.btn_move);
		moveButton.setOnClickListener(this);
		closeButton = (Button) this.findViewById(R.id.btn_close);
		closeButton.setOnClickListener(this);
		systemButton = (Button) this.findViewById(R.id.other_app);
		systemButton.setOnClickListener(this);
		confirmButton = (Button) this.findViewById(R.id.confirm);
		confirmButton.setOnClickListener(this);
		this.sizeText = (TextView) this.findViewById(R.id.status);
		this.nameText = (TextView) this.findViewById(R.id.name);
		this.packageText = (TextView) this.findViewById(R.id.pkgname);
		statusText = (TextView) findViewById(R.id.reminder);
		sizeText.setText(getString(R.string.detail_size,
				formatSize((int) app.size)));
		nameText.setText(app.label);
		packageText.setText(app.packageName);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);	
		// Starts in detail mode: the detail panel is shown, and the reset and loading views are
		// hidden.
		this.findViewById(R.id.detail_container).setVisibility(View.VISIBLE);
		this.findViewById(R.id.applist_reset).setVisibility(View.GONE);
		findViewById(R.id.loading).setVisibility(View.GONE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Reports every key except back as handled, without calling super. Back returns false.
		return keyCode != KeyEvent.KEYCODE_BACK;
	}

}
