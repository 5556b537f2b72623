/*
 * Holds the data for one search result, plus static helpers that read a search response body:
 * isSuccess checks for code 1, parseList turns the results array into beans, and parsePageNum
 * reads the page count. Status starts as not downloaded and is later set by the loader and by the
 * broadcast handlers.
 */
package pj.ishuaji.search.soft;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SoftListBean {
    long appId;
    String brief;
    int detailCount;
    int downloadCount;
    String imageUrl;
    String launchPage;
    String name;
    int newFlag;
    String packageName;
    double rating;
    String size;
    DownloadStatus status;
    long sourceId;
    int updateDownloadCount;

    /**
     * The constructor is private, so beans only come from parseBean.
     */
    private SoftListBean() {
        this.status = DownloadStatus.Undownload;
        this.updateDownloadCount = 0;
    }

    /**
     * Returns an empty list when the body is not a success response, and also when any entry fails
     * to parse, because the catch clears items already added; one bad entry discards the whole
     * page.
     */
    static List parseList(final String s) {
        final LinkedList<SoftListBean> list = new LinkedList<SoftListBean>();
        if (isSuccess(s)) {
            // The loop runs once; the break after the try leaves it on both success and failure.
            while (true) {
                try {
                    final JSONArray jsonArray = new JSONObject(s).getJSONArray("results");
                    for (int length = jsonArray.length(), i = 0; i < length; ++i) {
                        list.add(parseBean(jsonArray.getJSONObject(i)));
                    }
                }
                catch (org.json.JSONException ex) {
                    ex.printStackTrace();
                    list.clear();
                }
                break;
            }
        }
        return list;
    }

    /**
     * Missing required keys throw JSONException, which parseList turns into an empty page; text
     * fields are URL-decoded and trimmed.
     */
    private static SoftListBean parseBean(final JSONObject jsonObject) throws org.json.JSONException {
        final SoftListBean softListBean = new SoftListBean();
        softListBean.appId = jsonObject.getLong("id");
        softListBean.sourceId = jsonObject.getLong("sid");
        softListBean.brief = URLDecoder.decode(jsonObject.getString("n")).trim();
        softListBean.name = URLDecoder.decode(jsonObject.getString("wt")).trim();
        softListBean.imageUrl = URLDecoder.decode(jsonObject.getString("ip")).trim();
        softListBean.size = URLDecoder.decode(jsonObject.getString("fs")).trim();
        softListBean.downloadCount = jsonObject.getInt("ad");
        softListBean.rating = jsonObject.getDouble("s");
        softListBean.updateDownloadCount = jsonObject.getInt("ludc");
        // isnew may arrive as the text null, which gives a newFlag of 0 just like an explicit 0; a
        // value of 1 makes SoftResultAdapter show the blinking update icon.
        if (!"null".equals(jsonObject.getString("isnew"))) {
            softListBean.newFlag = jsonObject.getInt("isnew");
        }
        else {
            softListBean.newFlag = 0;
        }
        // lp and dc are optional and any failure reading them is swallowed; if lp reads but dc
        // fails, launchPage stays set while detailCount keeps 0.
        try {
            if (jsonObject.get("lp") != null) {
                softListBean.launchPage = jsonObject.getString("lp");
                softListBean.detailCount = jsonObject.getInt("dc");
            }
        }
        catch (Exception ex) {}
        // pn is optional; without it packageName stays null and the loader cannot detect an
        // installed copy.
        if (jsonObject.has("pn")) {
            softListBean.packageName = URLDecoder.decode(jsonObject.getString("pn")).trim();
        }
        return softListBean;
    }

    /**
     * Returns -1 for a failed body or a missing or non-numeric pagenum; handleResponse compares
     * the next page index against this value.
     */
    static int parsePageNum(final String s) {
        int int1 = -1;
        if (isSuccess(s)) {
            try {
                int1 = new JSONObject(s).getInt("pagenum");
                return int1;
            }
            catch (JSONException ex) {
                return -1;
            }
        }
        return int1;
    }

    /**
     * True only for non-null JSON whose code equals 1; a missing code, another number or
     * unparseable text gives false.
     */
    static boolean isSuccess(final String s) {
        boolean b = false;
        if (s != null) {
            try {
                final JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.has("code") && jsonObject.getInt("code") == 1) {
                    b = true;
                }
                return b;
            }
            catch (JSONException ex) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return "SoftListBean [_name=" + this.name + ", _brief=" + this.brief + ", _imgUrl=" + this.imageUrl + ", _size=" + this.size + ", _pkg=" + this.packageName + ", _id=" + this.appId + ", _sid=" + this.sourceId + ", _rate=" + this.rating + ", _downCount=" + this.downloadCount + ", _status=" + this.status + "]";
    }
}
