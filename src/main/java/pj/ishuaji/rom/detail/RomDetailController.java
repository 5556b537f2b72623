/*
 * Shared state and request starters for the ROM detail screen. Its fetch methods send requests
 * whose callback classes either post results back through the handler or call the page's
 * RomDetailListener directly. The cache, jsonValidator and weibo fields are filled or used by
 * WeiboFetchCallback. The one-argument constructor leaves callback and cache null, so that
 * instance only serves getScreenSize, which is how RomImageAdapter uses it.
 */
package pj.ishuaji.rom.detail;

import android.app.Activity;
import android.os.Handler;
import android.util.DisplayMetrics;

import pj.ishuaji.request.CommentListRequest;
import pj.ishuaji.request.RomDownloadRequest;
import pj.ishuaji.store.KeyValueStore;
import pj.ishuaji.store.KeyValueStoreImpl;
import pj.ishuaji.store.ResultChecker;
import cn.seltavex.framework.download2.ResultListener;

public final class RomDetailController {

	boolean active = true;
	boolean dialogShowing = false;

	/**
	 * 页面回调接口
	 */
	RomDetailListener callback;
	/**
	 * 网络结果缓存
	 */
	KeyValueStore cache;
	/**
	 * 验证结果是否可以缓存
	 */
	final ResultChecker jsonValidator = new RomInfoValidator(this);

	/**
	 * 获取ROM信息的ID号
	 */
	int romId;
	/**
	 * A no-argument Handler binds to the constructing thread's looper, so posts land on the main
	 * thread only when the controller is built there.
	 */
	Handler handler = new Handler();
	/**
	 * 所在的Activity
	 */
	Activity activity;
	/**
	 * 返回数据中的weibo字段
	 */
	String weibo;
	/**
	 * 请求返回code为1时把结果交给页面回调
	 */
	ResultListener requestListener = new RomResultCallback(this);

	/**
	 * @param activity
	 *            所在的Activity
	 */
	public RomDetailController(Activity activity) {
		this.activity = activity;
	}

	/**
	 * @param activity
	 *            活动所在的activty
	 * @param listener
	 *            页面回调接口
	 * @param romId
	 *            ROM信息ID
	 */
	RomDetailController(Activity activity, RomDetailListener listener,
			int romId) {
		this.activity = activity;
		this.callback = listener;
		this.romId = romId;
		this.cache = KeyValueStoreImpl.getInstance(activity);
	}

	/**
	 * 按ROM id发起请求，结果交给RomTextCallback
	 */
	final void fetchRomInfo(int romId) {
		RomDownloadRequest request = new RomDownloadRequest(activity, romId);
		// RomTextCallback hands the trimmed body to onShareUrlLoaded on the thread that delivers
		// the result, without going through the handler.
		request.fetchAsync(new RomTextCallback(this));
	}

	/**
	 * 取得最新反馈消息
	 */
	final void fetchRomPage(int pageSize, int pageIndex) {
		CommentListRequest comment = new CommentListRequest(activity, pageSize, pageIndex);
		// RomListCallback posts the raw body to the handler, where RomListUpdateTask passes it to
		// onCommentsLoaded.
		comment.fetchAsync(new RomListCallback(this));
	}

	/**
	 * 取得客户端分辨率信息
	 * 
	 * @return int[] 屏幕宽和高（像素）
	 */
	public final int[] getScreenSize() {
		int[] size = new int[2];
		DisplayMetrics metrics = new DisplayMetrics();
		// Queried on every call, so the size reflects the display at that moment.
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		size[0] = metrics.widthPixels;
		size[1] = metrics.heightPixels;
		return size;
	}

}
