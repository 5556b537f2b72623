/*
 * Keeps a count of active downloads for a CountListener. It registers a DownloadTaskListener with
 * the application's download manager, which calls refreshCount on task events, and also counts
 * once at construction so the listener gets a value at once. It also closes its activity after
 * turning on the setting that shows the device panel in FragDownloadRomNet.
 */
package pj.ishuaji.rom.download;

import android.app.Activity;

import java.util.List;

import cn.seltavex.framework.download2.DownloadObserver;
import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;

final class RomDownloadController {
   final Activity activity;
   private final CountListener listener;
   DownloadObserver observer;

   RomDownloadController(Activity activity, CountListener listener) {
      this.activity = activity;
      this.listener = listener;
      // observer is still null whenever a controller is built, so each controller registers its
      // own listener with the download manager.
      if (observer == null) {
         observer = new DownloadTaskListener(this);
         SoftApplication.instance2.getDownloadManager().addListener(observer);
      }

      this.refreshCount();
   }

   /**
    * Saves the setting before finishing, so the next FragDownloadRomNet view shows the device
    * model; zero animation ids suppress the closing transition.
    */
   final void finishWithResult() {
      SharedPrefsSettings.getInstance(this.activity).setReadMobileTypeFromDevice(true);
      this.activity.finish();
      this.activity.overridePendingTransition(0, 0);
   }

   // Counts the visible tasks that are waiting, or downloading and not of a private, act or dialog type.
   final void refreshCount() {
      // A null task list counts as zero.
      List tasks = SoftApplication.instance2.getDownloadManager().getAll();
      int count;
      if (tasks != null) {
         count = 0;
         for (DownloadTask task : (List<DownloadTask>)tasks) {
            // A visible Waiting task counts whatever its type, because type is checked only for
            // Downloading. A visible Downloading task of type Rom counts while one of type Dialog
            // does not, and any task with visible false never counts.
            if (task.status != DownloadStatus.Waiting && (task.status != DownloadStatus.Downloading
                  || DownloadManager.typeOf(task) == TaskType.Private
                  || DownloadManager.typeOf(task) == TaskType.Act
                  || DownloadManager.typeOf(task) == TaskType.Dialog) || !task.visible) {
               continue;
            }
            ++count;
         }
      } else {
         count = 0;
      }

      this.listener.setCount(count);
   }
}
