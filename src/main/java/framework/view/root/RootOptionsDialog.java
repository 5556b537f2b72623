/*
 * Multi-step menu shown inside one dialog. A click that opens a submenu replaces the content view
 * and registers this dialog as click listener on the new layout's buttons, since setContentView
 * discards the old views and their listeners. Leaf buttons start a CachedScreenRequest with
 * argument 48 and a no-op result listener, then dismiss. The picker step also finds which known
 * superuser package is installed and, if one is, offers a button that launches it through
 * SuperUserLaunchListener.
 */
package framework.view.root;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.seltavex.framework.download2.ResultListener;
import framework.install.AppInstaller;
import framework.install.AppManager;
import pj.ishuaji.R;
import pj.ishuaji.request.CachedScreenRequest;

public final class RootOptionsDialog extends Dialog
		implements View.OnClickListener {

	final Activity activity;

	public RootOptionsDialog(Activity activity) {
		super(activity, R.style.dialog);

		setContentView(R.layout.activity_options);
		this.activity = activity;

		findViewById(R.id.imageview_root).setOnClickListener(this);
		findViewById(R.id.imageview_tools).setOnClickListener(this);
	}

	@Override
	public final void onClick(View view) {
		// Dispatches on view id, so one listener serves every screen. A button only reacts if its
		// layout was shown and wired in an earlier step.
		switch (view.getId()) {
			case R.id.imageview_root: // root menu
				// Root menu leading to the uninstallation, temporary-root and root paths.
				setContentView(R.layout.activity_options_root);
				findViewById(R.id.uninstallation_button)
						.setOnClickListener(this);
				findViewById(R.id.temporaryroot_button)
						.setOnClickListener(this);
				findViewById(R.id.root_button).setOnClickListener(this);
				break;
			case R.id.imageview_tools:
				new CachedScreenRequest(activity, 48).fetchAsync(ResultListener.NO_OP);
				dismiss();
				break;
			case R.id.root_button:
				// Same request and dismissal as the tools leaf, so root_button ends the menu here.
				new CachedScreenRequest(activity, 48).fetchAsync(ResultListener.NO_OP);
				dismiss();
				break;
			case R.id.temporaryroot_button:
				// The temporary-root path offers the install_superuser leaf or goes on to the
				// auto-root screen.
				setContentView(R.layout.activity_preinstalled);
				findViewById(R.id.install_superuser).setOnClickListener(this);
                findViewById(R.id.autoroot_button).setOnClickListener(this);
				break;
			case R.id.install_superuser:
				new CachedScreenRequest(activity, 48).fetchAsync(ResultListener.NO_OP);
				dismiss();
				break;
			case R.id.uninstallation_button:
				// This screen leads either to the install_speedster leaf or to the two
				// lucky_patcher screens.
				setContentView(R.layout.activity_browsers);
				findViewById(R.id.install_speedster).setOnClickListener(this);
				findViewById(R.id.lucky_patcher).setOnClickListener(this);
				break;
			case R.id.lucky_patcher:
				// Two-step chain: an install leaf, or the next screen whose own install button is
				// also a leaf.
				setContentView(R.layout.activity_luckypatcher);
				findViewById(R.id.install_luckypatcher).setOnClickListener(this);
				findViewById(R.id.luckypatcher_next).setOnClickListener(this);
				break;
			case R.id.install_speedster:
				new CachedScreenRequest(activity, 48).fetchAsync(ResultListener.NO_OP);
				dismiss();
				break;
			case R.id.install_luckypatcher:
				new CachedScreenRequest(activity, 48).fetchAsync(ResultListener.NO_OP);
				dismiss();
				break;
			case R.id.luckypatcher_next:
				setContentView(R.layout.activity_luckypatcher_next);
				findViewById(R.id.install_luckypatcher_next).setOnClickListener(this);
				break;
			case R.id.install_luckypatcher_next:
				new CachedScreenRequest(activity, 48).fetchAsync(ResultListener.NO_OP);
				dismiss();
				break;
	        case R.id.autoroot_button:
		        setContentView(R.layout.activity_autoroot);
		        findViewById(R.id.auto_button).setOnClickListener(this);
		        findViewById(R.id.picker_button).setOnClickListener(this);
			    break;
            case R.id.auto_button:
	            new CachedScreenRequest(activity, 48).fetchAsync(ResultListener.NO_OP);
	            dismiss();
	            break;
	        // force_button is wired only when the picker_button screen has been shown.
	        case R.id.force_button:
		        new CachedScreenRequest(activity, 48).fetchAsync(ResultListener.NO_OP);
		        dismiss();
		        break;
	        case R.id.picker_button:
		        // The modifyroot layout is set before the package checks, so the currentroot and
		        // bar2 views found below belong to it.
		        setContentView(R.layout.activity_modifyroot);
		        findViewById(R.id.force_button).setOnClickListener(this);
		        AppManager appInstaller = AppInstaller.getInstance(activity);
		        String installedRoot = null;
		        // check which superuser app is installed
		        if (appInstaller.isPackageInstalled("com.kingroot.RootManager"))
			        installedRoot = "com.kingroot.RootManager";
		        else if (appInstaller.isPackageInstalled("eu.chainfire.super"))
			        installedRoot = "eu.chainfire.super";
		        else if (appInstaller.isPackageInstalled("eu.chainfire.supersu"))
			        installedRoot = "eu.chainfire.supersu";
		        else if (appInstaller.isPackageInstalled("eu.chainfire.supersu.pro"))
			        installedRoot = "eu.chainfire.supersu.pro";
		        else if (appInstaller.isPackageInstalled(
				        "com.koushikdutta.superuser"))
			        installedRoot = "com.koushikdutta.superuser";
		        else if (appInstaller.isPackageInstalled("com.noshufou.android.su"))
			        installedRoot = "com.noshufou.android.su";
		        else if (appInstaller.isPackageInstalled("com.lbe.security.shuame"))
			        installedRoot = "com.lbe.security.shuame";
		        else if (appInstaller.isPackageInstalled("com.kingroot.kinguser"))
			        installedRoot = "com.kingroot.kinguser";
		        else if (appInstaller.isPackageInstalled("com.qihoo.root"))
			        installedRoot = "com.qihoo.root";
		        else if (appInstaller.isPackageInstalled("com.mgyun.shua.su"))
			        installedRoot = "com.mgyun.shua.su";
		        else if (appInstaller.isPackageInstalled("co.jaldera.superuser"))
			        installedRoot = "co.jaldera.superuser";

		        // When none is installed, the currentroot button and bar2 keep the visibility set
		        // in the layout.
		        if (installedRoot != null) { // if something is installed
			        findViewById(R.id.currentroot_button)
					        .setVisibility(View.VISIBLE);
			        // The listener captures the package found above, so a click launches exactly
			        // that package.
			        findViewById(R.id.currentroot_button).setOnClickListener(
					        new SuperUserLaunchListener(this, installedRoot));
			        findViewById(R.id.bar2).setVisibility(View.VISIBLE);
		        }
	        	break;
        }
	}
}
