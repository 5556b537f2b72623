/*
 * Helper bound to one Activity that opens the other move screens, closes the current one and
 * answers package queries. Each open method starts its target with animation suppressed, through
 * both FLAG_ACTIVITY_NO_ANIMATION and overridePendingTransition(0, 0). It then finishes the
 * calling activity, so the back stack does not keep it. The static helpers set or clear the
 * selected flag on every AppEntry in a list.
 */
package pj.ishuaji.softmove;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.List;

import framework.install.AppEntry;
import pj.ishuaji.SoftApplication;

public final class MoveNavigator {
	Activity activity = null;

	MoveNavigator(Activity act) {
		this.activity = act;
	}

	public static void selectAll(List apps) {
		for (int i = 0;; i++) {
			if (i >= apps.size())
				return;
			((AppEntry) apps.get(i)).selected = true;
		}
	}

	public static void deselectAll(List apps) {
		for (int i = 0;; i++) {
			if (i >= apps.size())
				return;
			((AppEntry) apps.get(i)).selected = false;
		}
	}

	/**
	 * Calling overridePendingTransition right after finish suppresses the exit animation.
	 */
	final void close() {
		this.activity.finish();
		this.activity.overridePendingTransition(0, 0);
	}

	/**
	 * getPackageInfo throws NameNotFoundException when the package is absent, which turns the
	 * result to false; any other exception propagates.
	 */
	final boolean isInstalled(String pkgName) {
		boolean installed = true;
		try {
			this.activity.getPackageManager()
					.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}

		return installed;
	}

	public final void openSoftMove() {
		Intent intent = new Intent(this.activity, ActSoftMove.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		this.activity.startActivity(intent);
		this.activity.overridePendingTransition(0, 0);
		this.activity.finish();
	}

	/**
	 * The list is stored on the SoftApplication before the new activity starts, rather than passed
	 * through the intent.
	 */
	public final void openMoveToSdcard(List apps) {
		((SoftApplication) this.activity.getApplication())
				.setPendingList(apps);
		Intent intent = new Intent(this.activity, ActMove2sdcard.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		this.activity.startActivity(intent);
		this.activity.overridePendingTransition(0, 0);
		this.activity.finish();
	}
}
