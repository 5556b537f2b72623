/*
 * Listener held in RomDetailController.requestListener. It parses the body and passes it to
 * onCommentsLoaded only when its code field is 1, calling on the delivering thread. Any other
 * code, a missing code or unparsable JSON drops the result.
 */
package pj.ishuaji.rom.detail;

import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;

final class RomResultCallback implements ResultListener {

	final RomDetailController owner;

	RomResultCallback(RomDetailController instance) {
		owner = instance;
	}

	/**
	 * 显示ROM评论回调函数
	 */
	@Override
	public final void onResult(String content, ResultStatus status) {
	
		try {
			JSONObject object = new JSONObject(content);
			int rows = object.getInt("code");
			if (rows == 1 && content != null) {
				owner.callback.onCommentsLoaded(content);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
