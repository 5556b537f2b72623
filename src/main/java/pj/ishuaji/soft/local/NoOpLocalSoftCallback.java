/*
 * Callback whose methods all do nothing, so that load results still have a target after the views
 * are gone.
 */
package pj.ishuaji.soft.local;

import java.util.List;

final class NoOpLocalSoftCallback
  implements LocalSoftCallback
{
  public final void showLoading()
  {
    
  }
  
  public final void showList(List<AppInfo> list)
  {
    
  }
  
  public final void showEmpty()
  {
    
  }
}
