/*
 * Turns a banner response into immutable BannerItem records that the adapter reads directly.
 * parseItems checks the response with ResponseParser first, then walks the "results" array. It
 * returns an empty list when the response is not a success or any entry fails to parse.
 */
package co.jaldera.gamecenter.view.common.gallery;

import co.jaldera.gamecenter.utils.ResponseParser;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BannerItem {
    final long appId;
    final String imageUrl;
    final String url;
    final String appName;
    final int openType;
    
    private BannerItem(long appId, String imageUrl, int openType, String url, String appName) {
        this.appId = appId;
        this.imageUrl = imageUrl;
        this.openType = openType;
        this.url = url;
        this.appName = appName;        
    }

    static List parseItems(String responseText) {
        List items = new LinkedList();
        boolean success = ResponseParser.isSuccess(responseText);
        
        try {
            if (success) {
                JSONObject responseObject = new JSONObject(responseText);
                JSONArray itemArray = responseObject.getJSONArray("results");
                final int count = itemArray.length();

                for (int i = 0; i < count; i++) {
                    JSONObject bannerItem = itemArray.getJSONObject(i);

                    // Only "img" and "opentype" are required; a missing appid stays -1, a missing
                    // url becomes about:blank, and a missing appname keeps the fixed placeholder.
                    long appId = -1;
                    if(bannerItem.has("appid")) appId = bannerItem.getLong("appid");
                    String url = bannerItem.getString("img");
                    int opentype = bannerItem.getInt("opentype");
                    String surl = "about:blank";
                    if(bannerItem.has("url")) surl = bannerItem.getString("url");
                    String appname = "未知";
                    // The app name arrives URL-encoded; a malformed percent escape makes
                    // URLDecoder throw IllegalArgumentException, which is caught below.
                    if(bannerItem.has("appname")) appname = URLDecoder.decode(bannerItem.getString("appname"));
                    items.add(new BannerItem(appId, url, opentype, surl, appname));
                }
            }
        } catch (JSONException e) {
            // Clearing on any failure makes parsing all-or-nothing: one bad entry discards the
            // entries already added, and the caller sees an empty list.
            items.clear();
        } catch (IllegalArgumentException e) {
            items.clear();
        }

        return items;
    }
}
