/*
 * Reads the weibo field into the controller, then saves the body under the request URL through the
 * cache, with jsonValidator deciding whether to keep it. Finally it posts WeiboUpdateTask so
 * onDetailLoaded receives the body on the handler's thread.
 */
package pj.ishuaji.rom.detail;

import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;

final class WeiboFetchCallback implements ResultListener {

	final RomDetailController owner;
	/**
	 * 本次请求，其地址用作缓存键
	 */
	private final NetworkRequest request;

	WeiboFetchCallback(RomDetailController instance, NetworkRequest request) {
		this.owner = instance;
		this.request = request;
	}

	/**
	 * 读取weibo字段，缓存结果并通知页面
	 */
	@Override
	public final void onResult(String content, ResultStatus status) {
		try {
			JSONObject object = new JSONObject(content);
			owner.weibo = object.getString("weibo");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs even when parsing failed, which leaves the previous weibo value in place; the
		// validator then decides whether the body is stored.
		owner.cache.save(request.getUrl(), content, owner.jsonValidator);
		owner.handler.post(new WeiboUpdateTask(this, content));
	}

}
