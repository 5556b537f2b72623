/*
 * Click handler for the action button on each local software row. The button's tag holds the row
 * position, which selects the AppInfo. Its InstallState then picks the action: install the
 * downloaded file, launch the installed app, or open the detail screen.
 */
package pj.ishuaji.soft.local;

import android.content.Intent;
import android.view.View;

import cn.seltavex.framework.install.AppManagerImpl;
import cn.seltavex.framework.download.DownloadTask;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.soft.detail.ActSoftDetail;

final class LocalSoftItemActionListener
  implements View.OnClickListener
{
  final LocalSoftListAdapter adapter;

  LocalSoftItemActionListener(LocalSoftListAdapter adapter_)
  {
    this.adapter = adapter_;
  }

  private static int[] stateOrdinalMap = null;

  /**
   * Lazy table from InstallState ordinal to switch case: Default 1, Install 2, UnDownload 3. Any
   * other ordinal keeps 0, so a click on that row does nothing.
   */
  private static int[] getStateOrdinalMap()
  {
    if(stateOrdinalMap == null)
    {
      int[] stateOrdinals = new int[InstallState.values().length];
      try
      {
        stateOrdinals[InstallState.Default.ordinal()] = 1;
      }
      catch (NoSuchFieldError e)
      {
        ;//do nothing
      }
      try
      {
        stateOrdinals[InstallState.Install.ordinal()] = 2;
      }
      catch (NoSuchFieldError e)
      {
        ;//do nothing
      }
      try
      {
        stateOrdinals[InstallState.UnDownload.ordinal()] = 3;
      }
      catch (NoSuchFieldError e)
      {
        ;//do nothing
      }
      stateOrdinalMap = stateOrdinals;
    }
    return stateOrdinalMap;
  }
  
  public final void onClick(View view)
  {
    // Untagged views are ignored. The tag is parsed from its string form back into a position.
    if (view.getTag() == null)
      return;
    int poi = Integer.valueOf(view.getTag().toString()).intValue();
    AppInfo info = adapter.getLocalSoft(poi);
    switch (getStateOrdinalMap()[info.state.ordinal()])
    {
    // Default marks a downloaded package that is not installed. The file comes from the task
    // looked up by dataSize, and if no task is found the click has no effect.
    case 1:
      long dataSize = info.dataSize;
      DownloadTask task = adapter.fragment.downloadManager.getTask(dataSize, TaskType.Soft);
      if (task != null)
      {
        AppManagerImpl.getInstance(adapter.activity).install(task.filePath);
        return;
      }
      break;
    case 2:
      // Install marks an installed package, named by size. When no launch intent comes back,
      // nothing starts.
      Intent intent=AppManagerImpl.getInstance(adapter.activity).getLaunchIntent(info.size);
      if (intent != null)
      {
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(0, 0);
      }
      break;
    case 3:
      intent=new Intent();
      intent.setClass(adapter.activity, ActSoftDetail.class);
      intent.putExtra("softid", info.dataSize);
      adapter.activity.startActivity(intent);
      adapter.activity.overridePendingTransition(0, 0);
      break;
    default:
      break;
    }
  }
}
