/*
 * Stand-in for the Umeng update SDK (com.umeng.update.UmengUpdateAgent). It asks the app's update
 * endpoint (the server stand-in in tests) for the newest version and answers the listener on the
 * main thread with Umeng's status codes; without a listener it shows a dialog when an update exists
 * (showUpdateDialog shows it for a listener's answer).
 */
package com.umeng.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

public class UmengUpdateAgent {
	/** Umeng's status codes. */
	static final int STATUS_YES = 0;
	static final int STATUS_NO = 1;
	static final int STATUS_NONE_WIFI = 2;
	static final int STATUS_TIMEOUT = 3;

	static final String UPDATE_URL = "http://api.example/update";

	private static boolean updateOnlyWifi = true;
	private static UmengUpdateListener listener;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void update(final Context context) {
		final UmengUpdateListener l = listener;
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final UpdateResponse response = new UpdateResponse();
				final int status = check(context, response);
				main.post(new Runnable() {
					@Override
					public void run() {
						if (l != null) {
							l.onUpdateReturned(status, status == STATUS_TIMEOUT ? null : response);
						} else if (status == STATUS_YES && context instanceof Activity
								&& !((Activity) context).isFinishing()) {
							showDialog((Activity) context, response);
						}
					}
				});
			}
		}, "umeng-update").start();
	}

	private static int check(Context context, UpdateResponse response) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return STATUS_TIMEOUT;
		}
		if (updateOnlyWifi && info.getType() != ConnectivityManager.TYPE_WIFI) {
			return STATUS_NONE_WIFI;
		}
		int current;
		try {
			current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			current = 0;
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(UPDATE_URL + "?package="
					+ URLEncoder.encode(context.getPackageName(), "UTF-8") + "&versioncode=" + current).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			if (connection.getResponseCode() != 200) {
				return STATUS_TIMEOUT;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			JSONObject json = new JSONObject(new String(out.toByteArray(), "UTF-8"));
			if (json.optInt("code") != 1 || json.optJSONObject("results") == null) {
				return STATUS_NO;
			}
			JSONObject results = json.getJSONObject("results");
			response.hasUpdate = results.getInt("verCode") > current;
			response.updateLog = URLDecoder.decode(results.optString("text"), "UTF-8");
			response.path = URLDecoder.decode(results.optString("downurl"), "UTF-8");
			return response.hasUpdate ? STATUS_YES : STATUS_NO;
		} catch (Exception e) {
			return STATUS_TIMEOUT;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/** The update dialog for an answer, as the SDK shows it without a listener. */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
		if (context instanceof Activity && !((Activity) context).isFinishing()) {
			showDialog((Activity) context, response);
		}
	}

	private static void showDialog(final Activity activity, final UpdateResponse response) {
		new AlertDialog.Builder(activity)
				.setTitle("发现新版本")
				.setMessage(response.updateLog)
				.setPositiveButton("立即更新", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(android.content.DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.path)));
					}
				})
				.setNegativeButton("以后再说", null)
				.show();
	}
}
