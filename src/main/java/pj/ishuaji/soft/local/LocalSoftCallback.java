/*
 * Receives the three outcomes of a local software load, with a shared no-op instance for
 * detaching.
 */
package pj.ishuaji.soft.local;

import java.util.List;

interface LocalSoftCallback
{
  public abstract void showLoading();
  
  public abstract void showList(List<AppInfo> list);
  
  public abstract void showEmpty();
  
  public static final LocalSoftCallback NO_OP = new NoOpLocalSoftCallback();
}
