/*
 * Holds one configured menu entry, and open() carries out its action according to its MenuType.
 * Url starts ACTION_VIEW on the address getUrl builds from the extra template, and Component
 * starts a class named by extra9 inside this app. Dialog and DetailDialog treat extra3 as a
 * package name: when it is not installed they offer DownloadCheckDialog or DownloadConfirmDialog,
 * and otherwise they launch it. Entries given to parseKeyValuePairs are stored as raw strings and
 * only become typed intent extras when applyExtras runs just before an intent is started.
 */
package pj.ishuaji.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.SizeFormatter;
import framework.install.AppInstaller;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.view.MenuItemView;

public final class MenuBean {
	public final String title;
	public final String subTitle;
	public final MenuType type;
	public final String icon;
	public final boolean isNewMenu;
	public final int position;
	private MenuItemView view;
	
	private String extra;
	
	private String 
		extra2,
		extra3,
		extra4,
		extra5,
		extra6,
		extra7;
	
	/**
	 * Minimum installed versionCode of the extra3 package before open() launches extra9 as an
	 * explicit class; it stays 0 unless setExtra8 is called.
	 */
	private int extra8;
	private String extra9;
	
	/**
	 * Raw entries in the form type&key&value, appended by parseKeyValuePairs and read by
	 * applyExtras each time an intent is built.
	 */
	private final List keyValuePairs = new LinkedList();
	
	public MenuBean(int position, String _title, String _subTitle, String _icon, MenuType _type, boolean _isNewMenu) {
		this.position = position;
		this.title = _title;
		this.subTitle = _subTitle;
		this.icon = _icon;
		this.type = _type;
		this.isNewMenu = _isNewMenu;
	}
	
	/**
	 * Each entry is split on '&'. A type of 1 adds a String, 2 an int and 3 a long; any other
	 * type, or fewer than three parts, is skipped. For example "2&count&5" puts the int 5 under
	 * key count. Parts after the third are ignored, and a non-numeric type or number value throws
	 * NumberFormatException out of open().
	 */
	private void applyExtras(Intent intent) {
		if (intent != null && keyValuePairs.size() > 0) {
			String[] parts;
			Iterator iterator = keyValuePairs.iterator();
			while (iterator.hasNext()) {
				String e = (String) iterator.next();
				parts = e.split("&");
				if (parts != null && parts.length >= 3) {
					int type = Integer.parseInt(parts[0]);
					String key = parts[1];///name
					if (type == 1) {
						intent.putExtra(key, parts[2]);///value
					} else if (type == 2) {
						intent.putExtra(key, Integer.parseInt(parts[2]));///value
						
					} else if (type == 3) {
						intent.putExtra(key, Long.parseLong(parts[2]));///value
					}
				}
			}
		}
	}
	
	/**
	 * Returns false for a null name or when PackageManager throws NameNotFoundException.
	 */
	private static boolean isPackageInstalled(Context context, String packageName) {
		boolean installed = false;
		if (packageName != null) {
			PackageManager manager = context.getPackageManager();
			PackageInfo pi;
			try {
				pi = manager.getPackageInfo(packageName, 0);
				if (pi != null) {
					installed = true;
				}
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return installed;
	}
	
	/**
	 * Returns -1 for a null name or a package PackageManager cannot find.
	 */
	private static int getInstalledVersionCode(Context context, String packageName) {
		int code = -1;
		if (packageName != null) {
			PackageManager manager = context.getPackageManager();
			PackageInfo pi;
			try {
				pi = manager.getPackageInfo(packageName, 0);
				if (pi != null) {
					code = pi.versionCode;
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		return code;
	}
	
	/**
	 * Without a template the result is about:blank. Otherwise SizeFormatter formats the template
	 * with the device parameter map from buildDeviceParams, so the application context must be a
	 * SoftApplication or the cast throws.
	 */
	public final String getUrl(Context context) {
		String url;
		if (this.extra == null) {
			url = "about:blank";
		} else {
			HashMap par = ((SoftApplication) context.getApplicationContext()).buildDeviceParams();
			url = SizeFormatter.getInstance().format(this.extra, par);
		}
		return url;
	}
	
	public final MenuItemView getView() {
		return view;
	}
	
	public final void setExtra8(int value) {
		this.extra8 = value;
	}
	
	/**
	 * Resolved once, when the class loads, from the external storage directory.
	 */
	private static final String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	private static final String actionFile = storageRoot + "ldshowshow/tmp/.action";
	
	public final void open(Activity  activity) {
		if (FrameworkConfig.getInstance(activity).isSdCardAvailable()) {
			// Only for package co.jaldera.showshow: extra9 is written to the action file, or the
			// file is deleted when extra9 is null. Write failures are ignored and opening
			// continues.
			if (this.extra3 != null && this.extra3.equalsIgnoreCase("co.jaldera.showshow")) {
				if (this.extra9 == null) {
					new File(actionFile).delete();
				} else {
					FileOutputStream out = null;
					try {
						new File(actionFile).getParentFile().mkdirs();
						out = new FileOutputStream(new File(actionFile));
						out.write(this.extra9.getBytes());
						out.flush();
						out.close();
					} catch (Exception e) {
					} finally {
						if (out != null) {
							try {
								out.close();
							} catch (IOException e) {
							}
						}
					}
				}
			}
		}
		
		// No branch handles a null type; switching on a null enum throws NullPointerException.
		switch (this.type) {
			case Url:{
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(getUrl(activity)));
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				applyExtras(intent);
				activity.startActivity(intent);
				activity.overridePendingTransition(0, 0);
				break;
			}
			
			case Dialog: {
				if (!isPackageInstalled(activity, this.extra3)) {
					(new DownloadCheckDialog(activity,this)).show();
				} else {
					// The explicit-class launch needs a non-blank extra9 and an installed
					// versionCode of at least extra8. For example, with extra8 set to 1 and
					// installed version 0, open() falls back to the package's launch intent.
					if (this.extra9 != null && this.extra9.trim().length() > 0 && getInstalledVersionCode(activity, this.extra3) >= this.extra8) {
						Intent intent = new Intent();
						intent.setClassName(this.extra3, this.extra9);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						applyExtras(intent);
						activity.startActivity(intent);
						activity.overridePendingTransition(0, 0);
					} else {
						// When no launch intent is found, nothing is started and no message is
						// shown.
						Intent intent = AppInstaller.getInstance(activity).getLaunchIntent(this.extra3);
						if (intent != null) {
							intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							applyExtras(intent);
							activity.startActivity(intent);
							activity.overridePendingTransition(0, 0);
						}
					}
				}
				break;
			}
			
			case Component:{
				Intent intent = new Intent();
				// Component resolves extra9 against this app's own package name, not against
				// extra3.
				intent.setClassName(activity.getPackageName(),this.extra9);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				applyExtras(intent);
				activity.startActivity(intent);
				activity.overridePendingTransition(0, 0);
				break;
			}
			
			
			case DetailDialog:{
				if (!isPackageInstalled(activity, this.extra3)) {
					(new DownloadConfirmDialog(activity,this)).show();
				} else {
					// Same rule as the Dialog branch: a non-blank extra9 and an installed
					// versionCode of at least extra8.
					if (this.extra9 != null && this.extra9.trim().length() > 0 && getInstalledVersionCode(activity, this.extra3) >= this.extra8) {
						Intent intent = new Intent();
						intent.setClassName(this.extra3, this.extra9);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						applyExtras(intent);
						activity.startActivity(intent);
						activity.overridePendingTransition(0, 0);
					} else {
						// This launch-intent branch also adds the key-value extras.
						Intent intent = AppInstaller.getInstance(activity).getLaunchIntent(this.extra3);
						if (intent != null) {
							intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							applyExtras(intent);
							activity.startActivity(intent);
							activity.overridePendingTransition(0, 0);
						}
					}
				}
				break;
			}
			
			default:
				break;
		}
	}
	
	
	/**
	 * download / web page url template, filled in by getUrl
	 * @param _extra
	 */
	public final void setExtra(String _extra) {
		this.extra = _extra;
	}
	
	/**
	 * Keeps the first non-null view. Once view is set, later calls have no effect.
	 */
	public final void setView(MenuItemView _view) {
		if (this.view == null) {
			this.view = _view;
		}
	}
	
	public final String getExtra2() {
		return extra2;
	}
	public final void setExtra2(String extra2) {
		this.extra2 = extra2;
	}
	public final String getExtra3() {
		return extra3;
	}
	public final void setExtra3(String extra3) {
		this.extra3 = extra3;
	}
	public final String getExtra4() {
		return extra4;
	}
	public final void setExtra4(String extra4) {
		this.extra4 = extra4;
	}
	public final String getExtra5() {
		return extra5;
	}
	public final void setExtra5(String extra5) {
		this.extra5 = extra5;
	}
	
	public final String getExtra6() {
		return extra6;
	}
	final void setExtra6(String extra6) {
		this.extra6 = extra6;
	}
	
	final void setExtra7(String extra7) {
		this.extra7 = extra7;
	}
	
	/**
	 * extra=1&id&value|2&id&value|
	 * @param _extra
	 */
	public final void parseKeyValuePairs(String _extra) {
		// Entries are split on '|' only when the text contains '&'. Tracing "1&id&v|2&n&3|": the
		// first search finds '|' at 6 and adds "1&id&v"; the next search from 7 finds 12 and adds
		// "2&n&3"; the last search returns -1, and because pos1+1 equals the length 13, nothing
		// more is added. Text after a final '|' becomes its own entry. Entries are appended, so
		// repeated calls add up.
		if (_extra != null) {
			int pos1 = -1, pos2 = -1;
			String[] extras = null;
			if (_extra != null && _extra.contains("&")) {
				List extraList = new LinkedList();
				do {
					pos2 = _extra.indexOf('|', pos1 + 1);
					if (pos2 > 0) {
						if (pos2 > pos1) {
							extraList.add(_extra.substring(pos1 + 1, pos2));
							pos1 = pos2;
						} else {
							if (pos2 + 1 < _extra.length()) {
								extraList.add(_extra.substring(pos2 + 1));
							}
							break;
						}
					} else {
						if (pos1 + 1 < _extra.length()) {
							extraList.add(_extra.substring(pos1 + 1));
						}
						break;
					}
				} while (pos2 > 0);
				
				if (extraList.size() > 0) {
					int len = extraList.size();
					extras = new String[len];
					extraList.toArray(extras);
				}
			}
			
			String[] parts  = extras;
			int len;
			if (parts != null && (len = parts.length) > 0) {
				String e;
				
				for (int i = 0; i < len; i++) {
					e = parts[i];
					this.keyValuePairs.add(e);
				}
			}
		}
	}
	
	
	public final void setExtra9(String extra9) {
		this.extra9 = extra9;
	}
	
	
	@Override
	public final String toString() {
		return "MenuBean [_title=" + title + ", _subTitle=" + subTitle + ", _type=" + type 
				+ ", _icon=" + icon + ", _isNewMenu=" + isNewMenu 
				+ ", _position=" + position
				+ ", _view=" + view
				+ ", _extra=" + extra
				+ ", _extra2=" + extra2
				+ ", _extra3=" + extra3
				+ ", _extra4=" + extra4
				+ ", _extra5=" + extra5
				+ ", _extra6=" + extra6
				+ ", _extra7=" + extra7
				+ ", _extra8=" + extra8
				+ ", _extra9=" + extra9
				+ ", _keyValuePairs=" + keyValuePairs
				+ "]";
	}
}
