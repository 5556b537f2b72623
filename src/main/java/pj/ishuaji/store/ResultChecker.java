/*
 * Base validator for cached HTTP result strings. It accepts text only when it parses as a JSON
 * object whose code is 1 and the subclass's isValidBody also accepts it. Subclasses supply just
 * the body check.
 */
package pj.ishuaji.store;

import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.cache.Validator;

/**
 * 结果{@code String}校验
 */
public abstract class ResultChecker implements Validator {
	/**
	 * 是否有{@code code}属性并且值为1
	 */
	private static boolean hasSuccessCode(String httpResult) {
		if (httpResult != null) {
			try {
				final JSONObject jsonObj = new JSONObject(httpResult);
				if (jsonObj.has("code") && jsonObj.getInt("code") == 1) {
					return true;
				}
			} catch (JSONException e) {
			}
		}
		return false;
	}

	@Override
	public final boolean validate(String httpResult) {
		// The && short-circuits, so isValidBody only receives non-null JSON text whose code is 1.
		return hasSuccessCode(httpResult) && isValidBody(httpResult);
	}

	/**
	 * 判断{@code httpResult}是否有必要的信息
	 */
	protected abstract boolean isValidBody(String httpResult);
}
