/*
 * Turns a JSON detail response into a fixed record of one app's listing, and also acts as a
 * download observer that tracks that app's progress. parse first uses isSuccess to require a
 * top-level "code" of 1. It then reads the nested "info" object, URL-decodes several text fields,
 * collects images through parseImages and derives localPath from the package name. The constructor
 * marks status Complete when the package is installed or the local APK file exists; otherwise
 * status stays null until update receives a matching DownloadInfo. update and matches both compare
 * only the task id with this record's id.
 */
package co.jaldera.gamecenter.view.detail;

import android.text.TextUtils;

import co.jaldera.framework.utils.common.AppUtils;
import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadState;
import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.download.DownloadObserver;
import co.jaldera.gamecenter.utils.DownloadPathUtils;

import java.io.File;
import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AppInfo implements DownloadObserver {
  final List imageList;
  final String iconPath;
  final String versionName;
  final String description;
  final String catalogName;
  final String name;
  final long id;
  final String size;
  final String packageName;
  final String weeklyDownloads;
  final int rateCount;
  final int rate;
  final int discussCount;
  final String apkPath;
  final String localPath;
  final int appType;
  final int imageType;
  DownloadState status;
  long total;
  long downloaded;

  private AppInfo(long id, String name, String packageName, String catalogName, String description,
                  String versionName, String iconPath, List imageList, int discussCount,
                  String weeklyDownloads, int rateCount, int rate, String size, String apkPath,
                  String localPath, int appType, int imageType) {
    this.id = id;
    this.name = name;
    this.packageName = packageName;
    this.catalogName = catalogName;
    this.description = description;
    this.versionName = versionName;
    this.iconPath = iconPath;
    this.imageList = imageList;
    this.discussCount = discussCount;
    this.weeklyDownloads = weeklyDownloads;
    this.rateCount = rateCount;
    this.rate = rate;
    this.size = size;
    this.apkPath = apkPath;
    this.localPath = localPath;
    this.appType = appType;
    this.imageType = imageType;
    // Any exception from the install check or the file lookup is swallowed, so status keeps
    // whatever was set before the failure. Both checks can only set Complete, never clear it.
    try {
      if (AppUtils.isInstalled(GameCenterApp.instance, this.packageName)) {
        this.status = DownloadState.Complete;
      }
      File localFile = new File(this.localPath);
      if (localFile.exists()) {
        this.status = DownloadState.Complete;
      }
    } catch (Exception localException) {
    }
  }

  static AppInfo parse(String raw) {
    // Empty input, unparseable JSON or any code other than 1 returns null before "info" is read.
    if(!isSuccess(raw)) return null;
    AppInfo data = null;
    // A missing key or wrong type inside "info" throws before the constructor finishes, so data
    // stays null and the caller gets null rather than a partial record.
    try {
      JSONObject json = new JSONObject(raw).getJSONObject("info");
      data = new AppInfo(
          json.getLong("id"),
          URLDecoder.decode(json.getString("appname")),
          json.getString("package"),
          URLDecoder.decode(json.getString("appcatalogname")),
          URLDecoder.decode(json.getString("appdesc")),
          json.getString("appversionName"),
          json.getString("iconpath"),
          parseImages(json),
          json.getInt("discusscount"),
          URLDecoder.decode(json.getString("downloadweek")),
          json.getInt("ratecount"),
          json.getInt("rate"),
          json.getString("appsize"),
          json.getString("apppath"),
          DownloadPathUtils.getApkPath(json.getString("package")),
          json.getInt("apptype"),
          json.getInt("imgtype")
      );
    } catch (Exception e) {
      e.printStackTrace();
    }
    return data;
  }

  private static List parseImages(JSONObject raw) {
    List result = new LinkedList();
    // A missing "imgs" key yields an empty list.
    if(raw.has("imgs")) {
      try {
        JSONArray array = raw.getJSONArray("imgs");
        for (int i = 0, size = array.length(); i < size; i++) {
          result.add(array.getString(i));
        }
      } catch (Exception e) {
        // If any element fails, the whole list is emptied, so callers get either every image or
        // none.
        result.clear();
      }
    }
    return result;
  }

  private boolean matchesTask(DownloadInfo task) {
    // Null tasks never match, and matching uses the id alone.
    return task != null && id == task.getId();
  }

  private static boolean isSuccess(String raw) {
    if(!TextUtils.isEmpty(raw)) {
      try {
        JSONObject json = new JSONObject(raw);
        // A missing code, or a code that getInt cannot read as a number, throws or fails the check
        // and ends as false.
        return json.has("code") && json.getInt("code") == 1;
      } catch (JSONException e) {
      }
    }
    return false;
  }

  @Override
  public final void update(Object source) {
    DownloadInfo task = (DownloadInfo) source;
    // Progress and state are copied only from this app's task; updates for other ids are ignored.
    if (matchesTask(task)) {
      downloaded = task.getCurrentSize();
      total = task.getTotalSize();
      status = task.getState();
    }
  }

  @Override
  public final boolean matches(Object source) {
    DownloadInfo task = (DownloadInfo) source;
    return matchesTask(task);
  }
}
