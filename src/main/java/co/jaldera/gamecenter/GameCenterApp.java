/*
 * Application class that holds the process-wide instance, collects device and channel identifiers
 * once at startup, and builds the common request parameters from them. onCreate sets the static
 * instance before anything else. It then registers the download observer and a receiver for
 * package added or changed broadcasts, and optionally starts StartupHelper and an update check.
 * onTerminate undoes those registrations and cancels all notifications. The update result from the
 * Umeng agent is kept in a static flag that shouldShowUpdate reads.
 */
package co.jaldera.gamecenter;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.common.DeviceInfo;
import cn.seltavex.framework.util.ByteCodec;
import co.jaldera.framework.utils.download.DownloadManager;
import co.jaldera.framework.utils.notification.NotificationHelper;
import co.jaldera.gamecenter.utils.StartupHelper;
import co.jaldera.gamecenter.utils.account.AccountManager;
import co.jaldera.gamecenter.utils.request.UpdateChecker;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.net.URLEncoder;

public class GameCenterApp extends Application {
	public static GameCenterApp																		instance;
	public static boolean 																				updateAvailable = false;
	
	private String																								mac;
	private String 																								imsi;
	private String 																								certificate;
	private int																										versionCode;
	private String																								deviceName;
	
	private String																								channelId;
	private final String 																				channelPrefix = "nimbusgc2000_";
	
	private DownloadObserver 																			downloadObserver = null;
	private ReceiverHolder																				receiverHolder = null;
	
	/**
	 * Reports an update only when updates are enabled in AppConfig and the last Umeng check said
	 * one exists.
	 */
	public static boolean shouldShowUpdate() {
		if (AppConfig.updateEnabled) return updateAvailable;
		return false;
	}
	
	/**
	 * Reads the channel from manifest meta-data: "unknown" if there is no meta-data, otherwise the
	 * string value, or the integer value as text when stored as a number. The prefix is always
	 * prepended.
	 */
	private String buildChannelId() {
		// 获取默认渠道
		ApplicationInfo info = null;
		try {
			info = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
		}catch (Exception ex) {
			ex.printStackTrace();
		}
		String udid = "unknown";
		if (info != null && info.metaData != null){
			udid = null;
			try {
				udid = info.metaData.getString("UMENG_CHANNEL");
			}catch (Exception ex) {
			}
			// 渠道号可能以数字形式配置
			if (udid == null){
				// Bundle.getInt returns 0 when the key is absent or not an int, so the channel
				// then becomes the prefix plus "0".
				int val = info.metaData.getInt("UMENG_CHANNEL");
				udid = "" + val;
			}
		}
		return channelPrefix + udid;
	}

	public final RequestParams buildParams(boolean withSession) {
		RequestParams params = new RequestParams();
		// In custom-channel mode, a fixed custom marker and the configured custom channel id
		// replace the manifest channel.
		if(!AppConfig.CUSTOM_CHANNEL) {
			params.put("cid", channelId);
		}else {
			params.put("custom", "nimbusgame");
			params.put("cid", "nimbusgc_" + AppConfig.CUSTOM_CHANNEL_ID);
		}
		params.put("mac", mac);
		params.put("imsi", imsi);
		params.put("cert", certificate);
		params.put("version", String.valueOf(versionCode));
		params.put("dev", URLEncoder.encode(deviceName));
		params.put("fac", URLEncoder.encode(Build.MANUFACTURER));
		params.put("plat", "7");

		// Session fields are added only when requested and a user is logged in; otherwise uuid and
		// ssid are left out.
		if (withSession) {
		    final AccountManager account = AccountManager.getInstance();
			if (account.isLoggedIn()) {
				params.put("uuid", account.getUuid());
				params.put("ssid", account.getSsid());
			}
		}
		Log.i("by", mac);
		return params;
	}
	
	public final void checkUpdate() {
		if(!AppConfig.updateEnabled) return;
		try {
			UmengUpdateAgent.setUpdateOnlyWifi(false);
			UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
				
				@Override
				public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
					// The status code is ignored; only hasUpdate is kept, and a null response
					// leaves the flag unchanged.
					if(updateInfo != null) updateAvailable = updateInfo.hasUpdate;
				}
			});
			// Failures while starting the check are swallowed, leaving updateAvailable as it was.
			UmengUpdateAgent.update(this);
		}catch (Exception ex) {
		}
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// Must come first, because DownloadObserver's field initialisers and the code below read
		// GameCenterApp.instance.
		instance = this;
		downloadObserver = new DownloadObserver();
		receiverHolder = new ReceiverHolder();

		// 加载GameCenter渠道信息
		channelId = buildChannelId();
		
		final DeviceInfo deviceInfo = DeviceInfo.from(this);
		mac = deviceInfo.getMac();
		imsi = deviceInfo.getImsi();
		// Derived from the MAC bytes through ByteCodec, so it follows whatever mac DeviceInfo
		// reports.
		certificate = new String(ByteCodec.encode(mac.getBytes()));
		versionCode = deviceInfo.getVersionCode();
		deviceName = DeviceInfo.getDeviceName();

		// 注册下载监听
		downloadObserver.register();
		
		// 注册安装、更新监听
		final ReceiverHolder holder = receiverHolder;
		// The receiver is registered only when the holder has none; onTerminate clears it so a
		// later registration starts fresh.
		if (holder.receiver == null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.intent.action.PACKAGE_ADDED");
			filter.addAction("android.intent.action.PACKAGE_CHANGED");
			filter.addDataScheme("package");
			holder.receiver = new PackageChangeReceiver(holder);
			instance.registerReceiver(holder.receiver, filter);
		}
		
		if(AppConfig.STARTUP_ENABLED)
		StartupHelper.start(this);
		
		if(!AppConfig.CUSTOM_CHANNEL) {
		    // Only non-custom builds check here, with a listener that ignores the response.
		    new UpdateChecker().check(new SilentDownloadListener(this));
		}
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		downloadObserver.unregister();
		final ReceiverHolder holder = receiverHolder;
		if (holder.receiver != null) {
			instance.unregisterReceiver(holder.receiver);
			holder.receiver = null;
		}
		DownloadManager.release();
		((NotificationManager) NotificationHelper.get(instance).context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}
}
