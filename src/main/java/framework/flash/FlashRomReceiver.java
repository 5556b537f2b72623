/*
 * On each broadcast, unless disabled, checks the flash-type record through FlashUtils and, the
 * first time a record is seen, updates settings and posts a result notification. That notification
 * opens a share chooser when a listed sharing app is installed, and optional restore notifications
 * follow. On later broadcasts the record file is only deleted through the root shell. The static
 * flags flashStarted and flashThreadStarted are shared with the report thread started at the end;
 * onReportAccepted and onReportFinished clear them.
 */
package framework.flash;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.List;

import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.NotificationFactory;
import framework.shell.RootShell;
import framework.shell.ShellSession;
import pj.ishuaji.R;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.flash.install.FlashAction;
import pj.ishuaji.flash.install.FlashType;
import pj.ishuaji.flash.install.FlashUtils;
import pj.ishuaji.splash.ActSplash;
import pj.ishuaji.tools.backupandrestore.ActRestoreApkOption;
import pj.ishuaji.tools.backupandrestore.ActRestorePrivateOption;
import pj.ishuaji.util.DeviceInfo;

public class FlashRomReceiver extends BroadcastReceiver {

	/**
	 * Set in onReceive when the recorded type maps to a FlashAction other than UNKNOWN; together
	 * with shouldReportStatus it decides whether a report thread starts, and only onReportAccepted
	 * clears it.
	 */
	static boolean flashStarted = false;
	/**
	 * Reset to UNKNOWN on every read of a record, so a factory reset or test result leaves it
	 * UNKNOWN.
	 */
	static FlashAction pendingFlashKind = FlashAction.UNKNOWN;
	/**
	 * Set just before a report thread starts and cleared by onReportFinished, so at most one
	 * thread is started while it stays true.
	 */
	static boolean flashThreadStarted = false;

	/**
	 * The server took the report, so it is not sent again.
	 */
	static void onReportAccepted() {
		flashStarted = false;
	}

	/**
	 * A later broadcast may start a report thread again.
	 */
	static void onReportFinished() {
		flashThreadStarted = false;
	}

	/**
	 * Returns null for FACTORY_RESET or when no listed share app is installed; otherwise it
	 * returns a chooser that wraps an ACTION_SEND of a PNG. Kinds with no case below, such as
	 * FACTORY_RESET_EXPERT, still get an intent but no EXTRA_TEXT.
	 */
	public static Intent createShareIntent(Context context, FlashType kind,
			boolean hasShareAppInstalled) {
		Intent shareIntent = null;
		if (kind != FlashType.FACTORY_RESET && hasShareAppInstalled) {
			shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/png");
			String deviceModel = DeviceInfo.getDeviceModelFor(context, true);
			switch (kind) {
			case FLASH_ONLINE:
			case FLASH_ONLINE_EXPERT:
			case FLASH_LOCAL:
			case FLASH_LOCAL_EXPERT:
				shareIntent.putExtra(Intent.EXTRA_TEXT,
						context.getString(R.string.text_share_flashed_rom,
								deviceModel));
				break;
			case BACKUP:
			case BACKUP_EXPERT:
				shareIntent.putExtra(Intent.EXTRA_TEXT,
						context.getString(R.string.text_share_backup,
								deviceModel));
				break;
			case RESTORE:
			case RESOTRE_EXPERT:
				shareIntent.putExtra(Intent.EXTRA_TEXT,
						context.getString(R.string.text_share_restore,
								deviceModel));
				break;
			case INTRODUCTION:
				shareIntent.putExtra(Intent.EXTRA_TEXT,
						context.getString(R.string.text_introduce_app));
				break;
			}
			// shareImageUri handles fewer kinds than the switch above, so for BACKUP_EXPERT, for
			// example, the stream extra is null.
			Uri image = shareImageUri(context, kind);
			shareIntent.putExtra(Intent.EXTRA_STREAM, image);
			shareIntent = Intent.createChooser(shareIntent, "分享到...");
		}
		return shareIntent;
	}

	/**
	 * On first use, extracts the raw image for the kind into the files dir under a hidden name and
	 * reuses that file afterwards. Only FLASH_ONLINE, FLASH_LOCAL, BACKUP, RESTORE and
	 * INTRODUCTION are handled; any other kind, or an exception during extraction, yields null
	 * after the trace is printed.
	 */
	private static Uri shareImageUri(Context context, FlashType kind) {
		Uri rawUri = null;
		try {
			switch (kind) {

			case FLASH_ONLINE:
			case FLASH_LOCAL:
				// rawName and rawFile are declared in this first case and reused by the later
				// cases, which share one switch scope.
				String rawName = context.getFilesDir() + "/" + ".imgFlash";
				File rawFile = new File(rawName);
				if (rawFile.exists()) {
					rawUri = Uri.fromFile(rawFile);
				} else {
					ResourceExtractor.copyRawResource(R.raw.img_flashed_rom,
							".imgFlash", context);
					rawUri = Uri.fromFile(new File(rawName));
				}
				break;
			case BACKUP:
				rawName = context.getFilesDir() + "/" + ".imgBackup";
				rawFile = new File(rawName);
				if (rawFile.exists()) {
					rawUri = Uri.fromFile(rawFile);
				} else {
					ResourceExtractor.copyRawResource(R.raw.img_backup,
							".imgBackup", context);
					rawUri = Uri.fromFile(new File(rawName));
				}
				break;
			case RESTORE:
				rawName = context.getFilesDir() + "/" + ".imgRestore";
				rawFile = new File(rawName);
				if (rawFile.exists()) {
					rawUri = Uri.fromFile(rawFile);
				} else {
					ResourceExtractor.copyRawResource(R.raw.img_restore,
							".imgRestore", context);
					rawUri = Uri.fromFile(new File(rawName));
				}
				break;
			case INTRODUCTION:
				rawName = context.getFilesDir() + "/" + ".imgShare";
				rawFile = new File(rawName);
				if (rawFile.exists()) {
					rawUri = Uri.fromFile(rawFile);
				} else {
					ResourceExtractor.copyRawResource(R.raw.img_share,
							".imgShare", context);
					rawUri = Uri.fromFile(new File(rawName));
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rawUri;
	}

	/**
	 * Compared case-insensitively against installed package names to decide whether sharing is
	 * offered.
	 */
	private static final String shareAppPackages[] = {
			"com.sina.weibo",
			"com.tencent.WBlog",
			"com.renren.mobile.android",
			"com.weico",
			"com.qzone"
	};
	
	/**
	 * Checks each installed package against the list and stops both loops at the first match; an
	 * empty package list gives false.
	 */
	public static boolean hasShareAppInstalled(Context context) {
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
		
		boolean result = false;
		for (PackageInfo packageInfo : installedPackages) {
			for (String packageName : shareAppPackages) {
				if (packageName.equalsIgnoreCase(packageInfo.packageName)) {
					result = true;
					break;
				}
			}
			// The inner break only leaves the name loop, so this break is needed to leave the
			// package loop too.
			if(result)
				break;
		}
		return result;
	}

	/**
	 * Gives the notification its title, text and tap target, keeping its icon, ticker and time.
	 */
	private static Notification latestEventInfo(Notification notification, Context context,
			CharSequence title, CharSequence text, PendingIntent intent) {
		// Builds a new Notification from the old one's icon, ticker and time; the argument itself
		// is not changed, so callers must keep the returned object.
		return new Notification.Builder(context).setSmallIcon(notification.icon)
				.setTicker(notification.tickerText).setWhen(notification.when)
				.setContentTitle(title).setContentText(text).setContentIntent(intent).build();
	}

	/**
	 * When true, all record handling is skipped, but the report check at the end of onReceive
	 * still runs.
	 */
	public static boolean receiverDisabled = false;
	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (!receiverDisabled) {
			FrameworkConfig.getInstance(context);

			// With an unsupported ROM or no record, nothing is shown or deleted, but a report
			// thread may still start below.
			if (!FrameworkConfig.isRomSupported() || !FlashUtils.hasFlashTypeFile()) {
				// nothing to do
			} else if (SharedPrefsSettings.getInstance(context).isShowFlashNotifyBefore()) {
				if (RootShell.isRooted()) {
					ShellSession session = RootShell.getInstance(context);
					try {
						session.write("busybox rm /data/local/.flashType\n");
						session.write("toolbox rm /data/local/.flashType\n");
					} catch (IOException e) {
						// do nothing since it is insignificant
					}
				}
			} else {
				FlashType type = FlashUtils.readFlashType();

				if (type != FlashType.UNKNOWN) {
					// Set at once, so the next broadcast takes the delete branch above and does
					// not notify a second time.
					SharedPrefsSettings.getInstance(context).setShowFlashNotifyBefore(true);
					SharedPrefsSettings.getInstance(context).markNeedStatistic();

					if (type == FlashType.FLASH_TEST) {
						SharedPrefsSettings.getInstance(context).setSupportFlash(true);
					}

					// Only types with a FlashAction counterpart are mapped; FACTORY_RESET,
					// FACTORY_RESET_EXPERT, FLASH_TEST and FLASH_TEST_FAIL leave it UNKNOWN, so
					// they flag no report.
					pendingFlashKind = FlashAction.UNKNOWN;
					if (type == FlashType.BACKUP) {
						pendingFlashKind = FlashAction.BACKUP;
					} else if (type == FlashType.BACKUP_EXPERT) {
						pendingFlashKind = FlashAction.BACKUP_EXPERT;
					} else if (type == FlashType.FLASH_ONLINE) {
						pendingFlashKind = FlashAction.FLASH_ONLINE;
					} else if (type == FlashType.FLASH_ONLINE_EXPERT) {
						pendingFlashKind = FlashAction.FLASH_ONLINE_EXPERT;
					} else if (type == FlashType.FLASH_LOCAL) {
						pendingFlashKind = FlashAction.FLASH_LOCAL;
					} else if (type == FlashType.FLASH_LOCAL_EXPERT) {
						pendingFlashKind = FlashAction.FLASH_LOCAL_EXPERT;
					} else if (type == FlashType.RESTORE) {
						pendingFlashKind = FlashAction.RESTORE;
					} else if (type == FlashType.RESOTRE_EXPERT) {
						pendingFlashKind = FlashAction.RESTORE_EXPERT;
					}

					if (pendingFlashKind != FlashAction.UNKNOWN) {
						flashStarted = true;
					}

					// 构造通知
					if (type == FlashType.FLASH_TEST) {
						SharedPrefsSettings.getInstance(context).setSupportFlash(true);

						Intent notifyIntent = new Intent();
						// Tapping opens ActSplash with a boolean extra naming the screen to go to.
						notifyIntent.setClass(context, ActSplash.class);
						notifyIntent.putExtra("pj.ishauji.key.TRANSFER_TO_FLASH_ROM", true);

						PendingIntent pendingIntent = PendingIntent.getActivity(
								context, 0x12e1, notifyIntent, 0);

						NotificationFactory builder = NotificationFactory.create(context);
						String title = context.getString(R.string.text_flash_test_ok);
						String message = context.getString(R.string.text_correct_time_shows_flash);
						builder.post(0x1a81, title, message, R.drawable.ic_stat_notify);
						builder.show(0x1a81, title, message, R.drawable.ic_stat_notify,
								pendingIntent, true);
					} else if (type == FlashType.FLASH_TEST_FAIL) {
						SharedPrefsSettings.getInstance(context).setSupportFlash(false);

						Intent notifyIntent = new Intent();
						notifyIntent.setClass(context, ActSplash.class);
						notifyIntent.putExtra("pj.ishuaji.key.TRANSFER_TO_ADVICE", true);

						PendingIntent pendingIntent = PendingIntent.getActivity(
								context, 0x12e1, notifyIntent, 0);

						NotificationFactory builder = NotificationFactory.create(context);
						String title = context.getString(R.string.text_flash_test_failed);
						String message = context.getString(R.string.text_correct_time_hide_flash);
						builder.show(0x1a81, title, message, R.drawable.ic_stat_notify,
								pendingIntent, true);
					}

					NotificationManager notificationManager = (NotificationManager) context
							.getSystemService(Context.NOTIFICATION_SERVICE);
					Notification notification = null;

					// Queried once and reused both for the share intent and for choosing each
					// notification's body text.
					boolean hasShareAppInstalled = hasShareAppInstalled(context);

					Intent shareIntent = createShareIntent(context, type,
							hasShareAppInstalled);

					// FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code
					// 12398, and FLAG_ONE_SHOT lets it fire once. Without a chooser, an empty
					// broadcast intent is used so the notification still has a tap target.
					int flags = PendingIntent.FLAG_ONE_SHOT
							| PendingIntent.FLAG_CANCEL_CURRENT;
					PendingIntent pendingIntent = null;
					if (shareIntent == null) {
						pendingIntent = PendingIntent.getBroadcast(context, 12398,
								new Intent(), flags);
					} else {
						pendingIntent = PendingIntent.getActivity(context, 12398,
								shareIntent, flags);
					}

					// Only factory reset, backup, flash and restore kinds build a notification;
					// any other type, FLASH_TEST for example, leaves it null, so nothing is posted
					// under 0x162e.
					switch (type) {
					case FACTORY_RESET:
					case FACTORY_RESET_EXPERT:

						notification = new Notification(R.drawable.ic_stat_notify,
								context.getString(R.string.text_factory_reset),
								System.currentTimeMillis());
						notification = latestEventInfo(notification,
								context,
								context.getString(R.string.text_factory_reset),
								context.getString(R.string.text_factory_reset_success),
								pendingIntent);
						break;
					case BACKUP:
					case BACKUP_EXPERT:

						notification = new Notification(R.drawable.ic_stat_notify,
								context.getString(R.string.text_backup),
								System.currentTimeMillis());
						// Only the body string depends on the share app; the tap target is the
						// chooser or the empty broadcast chosen above.
						if (hasShareAppInstalled) {
							notification = latestEventInfo(notification,
									context,
									context.getString(R.string.text_backup),
									context.getString(R.string.text_restore_backup),
									pendingIntent);
						} else {
							notification = latestEventInfo(notification,
									context,
									context.getString(R.string.text_backup),
									context.getString(R.string.text_restore_backup_turorail),
									pendingIntent);
						}
						break;
					case FLASH_ONLINE:
					case FLASH_ONLINE_EXPERT:
					case FLASH_LOCAL:
					case FLASH_LOCAL_EXPERT:

						notification = new Notification(R.drawable.ic_stat_notify,
								context.getString(R.string.text_flash),
								System.currentTimeMillis());
						if (hasShareAppInstalled) {

							notification =
									latestEventInfo(notification, context,
											context.getString(R.string.text_flash),
											context.getString(R.string.text_congratulate_flash),
											pendingIntent);
						} else {
							notification =
									latestEventInfo(notification, context,
											context.getString(R.string.text_flash),
											context.getString(R.string.text_congratulate_download_flash),
											pendingIntent);
						}

						break;
					case RESOTRE_EXPERT:
					case RESTORE:

						notification = new Notification(R.drawable.ic_stat_notify,
								context.getString(R.string.text_restore),
								System.currentTimeMillis());
						if (hasShareAppInstalled) {
							notification = latestEventInfo(notification,
									context,
									context.getString(R.string.text_restore),
									context.getString(R.string.text_restore_flashed),
									pendingIntent);
						} else {
							notification = latestEventInfo(notification,
									context,
									context.getString(R.string.text_restore),
									context.getString(R.string.text_restore_flashed_download),
									pendingIntent);
						}
						break;
					}

					if (notification != null) {
						// Assigning flags replaces any set by the builder; auto-cancel removes the
						// notification once it is tapped.
						notification.flags = Notification.FLAG_AUTO_CANCEL
								| Notification.FLAG_SHOW_LIGHTS;
					}

					if (notification != null) {
						notificationManager.notify(0x162e, notification);
					}

					// Checked for every recorded type. When true, it posts two more notifications,
					// opening ActRestorePrivateOption and ActRestoreApkOption. Each has its own
					// request code and notification id, so neither replaces the other or the
					// result notification.
					if (FlashUtils.consumeNeedRestoreFlag()) {
						NotificationManager notificationMan = (NotificationManager) context
								.getSystemService(Context.NOTIFICATION_SERVICE);
						Intent privateIntent = new Intent();
						privateIntent.setClass(context, ActRestorePrivateOption.class);
						privateIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

						PendingIntent privatePendingIntent = PendingIntent
								.getActivity(context, 0x12df, privateIntent,
										PendingIntent.FLAG_ONE_SHOT
												| PendingIntent.FLAG_CANCEL_CURRENT);
						Notification n = new Notification(R.drawable.ic_stat_notify,
								context.getString(R.string.text_restore_private_data_ticker),
								System.currentTimeMillis());
						n = latestEventInfo(n,
								context,
								context.getString(R.string.text_restore_private_data),
								context.getString(R.string.text_click_to_restore),
								privatePendingIntent);
						n.flags = Notification.FLAG_AUTO_CANCEL
								| Notification.FLAG_SHOW_LIGHTS;

						notificationMan.notify(0x1a7f, n);

						// install apk
						privateIntent = new Intent();
						privateIntent.setClass(context, ActRestoreApkOption.class);
						privateIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

						privatePendingIntent = PendingIntent.getActivity(context,
								0x12e0, privateIntent,
								PendingIntent.FLAG_ONE_SHOT
										| PendingIntent.FLAG_CANCEL_CURRENT);
						n = new Notification(R.drawable.ic_stat_notify,
								context.getString(R.string.text_restore_apk_ticker),
								System.currentTimeMillis());
						n = latestEventInfo(n, context,
								context.getString(R.string.text_restore_apk),
								context.getString(R.string.text_will_restore_apk),
								privatePendingIntent);
						n.flags = Notification.FLAG_AUTO_CANCEL
								| Notification.FLAG_SHOW_LIGHTS;

						notificationMan.notify(0x1a80, n);
					}
				}
			}
		}
		
		// Runs on every broadcast, even when disabled or when nothing was shown. A thread starts
		// only while flashStarted is set, reporting is enabled and no thread is marked running.
		if(flashStarted && FrameworkConfig.getInstance(context).shouldReportStatus() && !flashThreadStarted) {
			// Set before start, so a broadcast arriving while the thread runs does not start a
			// second one.
			flashThreadStarted = true;
			new Thread(new ReportRunnable(this, context)).start();
		}
	}

}
