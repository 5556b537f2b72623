/*
 * Holds one ROM's display fields and builds RomItem lists either from a server JSON reply or from
 * finished download tasks. Each JSON helper first checks through isSuccess that the reply parses
 * and carries code 1, then parses the text again for its own field. A reply that fails the check
 * yields an empty list, -1 or "unknown".
 */
package pj.ishuaji.rom.download;

import java.net.URLDecoder;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;

final class RomItem {
   public String iconUrl;
   public String name;
   public int downloadCount;
   public String size;
   public String version;
   public String updateTime;
   public long romId;
   public int rate;

   /**
    * All or nothing: if any entry lacks a field or has the wrong type, the JSONException clears
    * the list, so callers get every row of results or none.
    */
   static List parseRomList(String json) {
      LinkedList romItems = new LinkedList();
      if (isSuccess(json)) {
         try {
            JSONArray jsonArray = (new JSONObject(json)).getJSONArray("results");
            int length = jsonArray.length();

            for(int i = 0; i < length; ++i) {
               JSONObject jsonObject = jsonArray.getJSONObject(i);
               RomItem romItem = new RomItem();
               romItem.romId = jsonObject.getLong("rom_id");
               // Text fields arrive URL-encoded; each is decoded, then trimmed of surrounding
               // whitespace.
               romItem.name = URLDecoder.decode(jsonObject.getString("rom_name")).trim();
               romItem.rate = jsonObject.getInt("rom_rate");
               romItem.downloadCount = jsonObject.getInt("download_count");
               romItem.size = URLDecoder.decode(jsonObject.getString("rom_size")).trim();
               romItem.version = URLDecoder.decode(jsonObject.getString("rom_version")).trim();
               romItem.iconUrl = URLDecoder.decode(jsonObject.getString("img_path")).trim();
               romItem.updateTime = URLDecoder.decode(jsonObject.getString("rom_updatetime")).trim();
               romItems.add(romItem);
            }
         } catch (JSONException e) {
            e.printStackTrace();
            romItems.clear();
         }
      }

      return romItems;
   }

   /**
    * Iterates while holding the tasks list's monitor, so code that changes the list under the same
    * lock cannot run during the scan. Only ROM tasks in Complete state become items, with the task
    * id as romId.
    */
   static List fromDownloadTasks(List tasks) {
      LinkedList romItems = new LinkedList();
      synchronized(tasks) {
         Iterator iterator = tasks.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               break;
            }

            DownloadTask task = (DownloadTask)iterator.next();
            if (DownloadManager.typeOf(task) == TaskType.Rom && task.status == DownloadStatus.Complete) {
               RomItem romItem = new RomItem();
               romItem.romId = task.id;
               romItem.name = task.title;
               romItem.iconUrl = task.iconUrl;
               // Size is the byte total in megabytes with "MB" appended; version, rate, download
               // count and update time stay unset.
               romItem.size = SizeFormatter.getInstance().format(task.totalBytes, SizeUnit.MB) + "MB";
               romItems.add(romItem);
            }
         }
      }

      return romItems;
   }

   /**
    * Returns -1 when the reply fails isSuccess or has no integer total_page.
    */
   static int parseTotalPage(String json) {
      int totalPage = -1;
      if (isSuccess(json)) {
         try {
            totalPage = (new JSONObject(json)).getInt("total_page");
         } catch (JSONException ignored) {
         }
      }

      return totalPage;
   }

   /**
    * Falls back to "unknown" when the reply fails the check or lacks revice_support; the value is
    * URL-decoded but not trimmed.
    */
   static String parseReviceSupport(String json) {
      String support = "unknown";
      if (isSuccess(json)) {
         try {
            support = URLDecoder.decode((new JSONObject(json)).getString("revice_support"));
         } catch (JSONException ignored) {
         }
      }

      return support;
   }

   /**
    * True only for non-null text that parses as an object with code equal to 1. For example,
    * {"code":1} passes, while {"code":0}, an object without code, unparsable text and null all
    * fail.
    */
   private static boolean isSuccess(String json) {
      boolean success = true;
      if (json != null) {
         try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("code") && jsonObject.getInt("code") == 1) {
               return success;
            }
         } catch (JSONException ignored) {
         }
      }

      success = false;
      return success;
   }
}
