/*
 * Decides whether a cached string is a successful response. The string must parse as a JSON object
 * whose code field reads as the integer 1. CachedScreenRequest uses one shared instance both when
 * storing a response and when checking whether one is cached.
 */
package pj.ishuaji.request;

import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.cache.Validator;

/**
 * 如果json中有定义code = 1，认为请求数据成功，使用缓存数据
 */
final class SuccessCodeParser implements Validator {

    @Override
    public boolean validate(String path) {
        if (path != null) {
            try {
                // A string that is not a JSON object, such as an array or plain text, throws
                // JSONException and yields false.
                JSONObject json = new JSONObject(path);
                // A missing code, or any other value such as 0, falls through to false.
                if (json.has("code") && json.getInt("code") == 1) {
                    return true;
                }
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

}
