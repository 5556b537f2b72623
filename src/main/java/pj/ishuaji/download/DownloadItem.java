/*
 * Turns a JSON server response into a list of download entries. parseList first checks the
 * response with isResultOk, then parses the text again and reads every element of its "result"
 * array into a new item. The list is all or nothing: one bad element leaves it empty. Items are
 * created only inside this class, through the private constructor.
 */
package pj.ishuaji.download;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载项
 */

final class DownloadItem
{
    /**
     * 下载项id
     */
    long id;

    /**
     * 应用名称
     */
    String appName;

    /**
     * 应用描述
     */
    String appDesc;

    /**
     * 图标路径
     */
    String iconPath;

    /**
     * 应用大小字符串
     */
    String appSize;

    /**
     * 应用包名
     */
    String packageName;

    /**
     * 文件校验码
     */
    String md5;

    /**
     * download_all 标志
     */
    int downloadAll;

    /**
     * 文件路径
     */
    String appPath;

    /**
     * ludc 字段
     */
    int lastDownloadCount = 0;

    /**
     * isnew 标志，缺失时为0
     */
    int isNew;

    /**
     * lp 字段
     */
    String listPath;

    /**
     * 下载次数
     */
    int downloadCount;

    private DownloadItem()
    {
    }

    /**
     * 从Json文本反序列化出下载项列表
     *
     * @param json Json格式的文本
     *
     * @return 下载项数组，解析失败时为空
     */
    static List parseList(final String json)
    {
        final List result = new LinkedList();
        if (isResultOk(json))
        { //结果正确
            try
            {
                // Reaching here means isResultOk already parsed the text and saw code 1, so the
                // text is parsed a second time. A missing or non-array "result" throws and ends in
                // the catch.
                JSONArray array = new JSONObject(json).getJSONArray("result");
                final int ii = array.length();
                for (int i = 0; i < ii; i++)
                {
                    JSONObject soft = array.getJSONObject(i);
                    DownloadItem item = new DownloadItem();
                    item.id = soft.getLong("id");
                    // Display fields are URL-decoded with the platform default charset and
                    // trimmed, so "My%20App%20" becomes "My App". appPath, md5 and lp are stored
                    // as received, and appDesc is decoded but not trimmed.
                    item.appName = URLDecoder.decode(soft.getString("appname")).trim();
                    item.iconPath = URLDecoder.decode(soft.getString("iconpath")).trim();
                    item.appSize = URLDecoder.decode(soft.getString("appsize")).trim();
                    item.packageName = URLDecoder.decode(soft.getString("package")).trim();
                    item.downloadAll = soft.getInt("download_all");
                    item.appPath = soft.getString("apppath");
                    item.appDesc = URLDecoder.decode(soft.getString("appdesc"));
                    item.md5 = soft.getString("md5");
                    item.listPath = soft.getString("lp");
                    item.downloadCount = soft.getInt("dc");
                    item.lastDownloadCount = soft.getInt("ludc");
                    // isnew whose text reads "null" is stored as 0. Any other value must parse as
                    // an int, or the whole list is dropped.
                    if (soft.getString("isnew").equals("null"))
                    {
                        item.isNew = 0;
                    } else
                    {
                        item.isNew = soft.getInt("isnew");
                    }
                    result.add(item);
                }
            } catch (final JSONException e)
            {
                e.printStackTrace();
                // A missing or mistyped field in any element discards the items already added, so
                // callers get every entry or none.
                result.clear();
            }
        }
        return result;
    }

    /**
     * Returns true only when the text parses as a JSON object whose "code" is 1. Null, non-JSON
     * text, a missing code or a code such as 0 all give false.
     */
    static boolean isResultOk(final String response)
    {
        boolean result = false;
        if (response != null)
            try
            {
                final JSONObject obj = new JSONObject(response);
                if (obj.has("code") && (obj.getInt("code") == 1))
                {
                    result = true;
                }
            } catch (final JSONException e)
            {// JSON错误，视为失败
            }
        return result;
    }
}
