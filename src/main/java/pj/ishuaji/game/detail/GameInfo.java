/*
 * Immutable snapshot of one game's detail, built only by fromJson from the "result" object of a
 * detail reply, and convertible into a download task. fromJson reads each field by a short key and
 * decodes URL-encoded text. It adds display prefixes to several strings and derives the rating
 * percentage and the local APK path. It returns null when any key is missing or has the wrong
 * type.
 */
package pj.ishuaji.game.detail;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.download.DownloadTask;
import pj.ishuaji.core.StoragePaths;
import pj.ishuaji.download.DownloadTaskFactory;
import pj.ishuaji.download.TaskType;

public final class GameInfo {
    final String serverIp;

    final String name;

    final String description;

    final String tags;

    final String fileSize;

    final String goodRate;

    /**
     * version, language, updateTime, developer, sharer and tags hold display text with a label
     * prefix, not raw values.
     */
    final String version;

    final String language;

    final String updateTime;

    final String publisher;

    final String notes;

    final String developer;

    final String sharer;

    final int downloadCount;

    /**
     * Screenshot strings, in the order of the "jts" array.
     */
    final List screenshots;

    final String weiboLink;

    final String sourcePlatform;

    final int versionCode;

    final int scoreCount;

    final int downloadNum;

    final int recentDownloads;

    final String md5;

    final int id;

    final int typeId;

    final String packageName;

    /**
     * Local file path: StoragePaths.apkDir followed by packageName and ".apk".
     */
    final String apkPath;

    final int communityCount;

    /**
     * Private, so fromJson is the only way to build an instance; each argument is stored as given.
     */
    private GameInfo(String serverIp, String name, String description,
            String tags, String fileSize, String goodRate, String version,
            String language, String updateTime, String publisher, String notes,
            String developer, String sharer, int downloadCount,
            List screenshots, String weiboLink, String sourcePlatform,
            int versionCode, int scoreCount, int downloadNum,
            int recentDownloads, String md5, int id, int typeId,
            String packageName, String apkPath, int communityCount) {
        this.serverIp = serverIp;
        this.name = name;
        this.description = description;
        this.tags = tags;
        this.fileSize = fileSize;
        this.goodRate = goodRate;
        this.version = version;
        this.language = language;
        this.updateTime = updateTime;
        this.publisher = publisher;
        this.notes = notes;
        this.developer = developer;
        this.sharer = sharer;
        this.downloadCount = downloadCount;
        this.screenshots = screenshots;
        this.weiboLink = weiboLink;
        this.sourcePlatform = sourcePlatform;
        this.versionCode = versionCode;
        this.scoreCount = scoreCount;
        this.downloadNum = downloadNum;
        this.recentDownloads = recentDownloads;
        this.md5 = md5;
        this.id = id;
        this.typeId = typeId;
        this.packageName = packageName;
        this.apkPath = apkPath;
        this.communityCount = communityCount;
    }

    /** 对GameInfo进行包装，生成一个下载任务 */
    public static DownloadTask toDownloadTask(GameInfo gameInfo) {
        // Widens the int id to long for the factory. The task gets the precomputed apkPath and the
        // serverIp, sourcePlatform and package name from the reply.
        long id = gameInfo.id;
        String name = gameInfo.name;
        String packageName = gameInfo.packageName;
        return DownloadTaskFactory.createTask(id, name, gameInfo.apkPath,
                gameInfo.sourcePlatform, gameInfo.serverIp, TaskType.Game,
                packageName);
    }

    public static GameInfo fromJson(String response) {
        GameInfo gameInfo = null;
        JSONObject result = null;
        try {
            // Every field below comes from the nested "result" object. getInt and getString throw
            // JSONException on a missing key, which jumps to the catch and a null return.
            result = new JSONObject(response).getJSONObject("result");
            int id = result.getInt("id");
            int typeId = result.getInt("t");
            String packageName = result.getString("pn");
            // Plain concatenation, so package p becomes apkDir followed by p.apk.
            String apkPath = new StringBuilder(
                    String.valueOf(StoragePaths.apkDir))
                    .append(packageName).append(".apk").toString();

            String serverIp = result.getString("ip");
            String name = URLDecoder.decode(result.getString("n"));
            String description = URLDecoder.decode(result.getString("desc"));
            String tags = (new StringBuilder("标签:")).append(
                    URLDecoder.decode(result.getString("sn")))
                    .toString();
            String fileSize = result.getString("fs");
            String sourcePlatform = result.getString("sph");
            int highCount = result.getInt("hc");
            int lowCount = result.getInt("lc");
            String md5 = result.getString("md5");
            String goodRate = "0";

            // The rating is lc divided by lc + hc, times 100, formatted with at most one decimal.
            // For example, lc 1 and hc 2 give 33.333…, shown as "33.3%". lc 0 and hc 0 skip the
            // division and give "0%".
            float rate = lowCount;
            float rate2 = highCount;
            float rate3 = rate + rate2;
            if (rate3 != 0) {
                DecimalFormat decimalFormat = new DecimalFormat("##.#");
                goodRate = decimalFormat.format((rate / rate3) * 100);
            }
            goodRate = (new StringBuilder(String.valueOf(goodRate))).append("%")
                    .toString();
            String version = "版本:" + result.getString("v");
            // "lang" codes 1, 2 and 3 map to simplified, traditional and plain Chinese labels; any
            // other value gets the default label.
            String language = "语言:"
                    + (result.getString("lang").equals("1") ? "简体"
                            : (result.getString("lang").equals("2") ? "繁体"
                                    : (result.getString("lang").equals("3") ? "中文"
                                            : "默认")));

            String updateTime = "更新:" + result.getString("ut");
            String notes = URLDecoder.decode(result.getString("note"));
            String developer = "开发者:"
                    + URLDecoder.decode(result.getString("dev"));
            String sharer = "分享者:" + URLDecoder.decode(result.getString("sa"));
            int downloadCount = result.getInt("dc");
            String weiboLink = URLDecoder.decode(result.getString("weibo"));
            List screenshots = new ArrayList();
            int scoreCount = result.getInt("sc");
            // A missing "jts" array also fails the whole parse, while an empty one gives an empty
            // list.
            JSONArray screenshotArray = result.getJSONArray("jts");

            for (int i = 0; i < screenshotArray.length(); i++) {
                screenshots.add(screenshotArray.getString(i));
            }

            int versionCode = result.getInt("vc");
            String publisher = result.getString("po");
            int downloadNum = result.getInt("dn");
            int recentDownloads = result.getInt("ludc");
            int communityCount = result.getInt("communityCount");
            gameInfo = new GameInfo(serverIp, name, description, tags,
                    fileSize, goodRate, version, language, updateTime,
                    publisher, notes, developer, sharer, downloadCount,
                    screenshots, weiboLink, sourcePlatform, versionCode,
                    scoreCount, downloadNum, recentDownloads, md5, id, typeId,
                    packageName, apkPath, communityCount);

            return gameInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
