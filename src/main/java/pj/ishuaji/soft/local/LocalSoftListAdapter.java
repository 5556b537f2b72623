/*
 * Adapter over a fixed list of AppInfo built by LocalSoftLoadTask. The list and count are captured
 * at construction, so a reload creates a new adapter instead of changing this one. Each row shows
 * the label, a size line built from path, a status look chosen by InstallState, and an icon from
 * the shared image cache keyed by packageName, which holds the icon URL.
 */
package pj.ishuaji.soft.local;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import cn.seltavex.framework.util.ImageCache;
import pj.ishuaji.SoftApplication;

final class LocalSoftListAdapter extends BaseAdapter
{
  final FragSoftLocal fragment;
  final Activity activity;
  private final int count;
  private final List<AppInfo> list;
  private final ImageCache imageLoader;
  
  /**
   * activity is read from the fragment here, so the fragment has to be attached when the adapter
   * is built.
   */
  public LocalSoftListAdapter(FragSoftLocal fragment_, List<AppInfo> list_)
  {
    this.fragment = fragment_;
    this.activity = this.fragment.getActivity();
    this.imageLoader = SoftApplication.instance2.getImageCache();
    this.list = list_;
    this.count = this.list.size();
  }
  
  private static int[] stateOrdinalMap=null;
  /**
   * Same table as in LocalSoftItemActionListener: Default 1, Install 2, UnDownload 3. Other states
   * get 0 and keep whatever status look the recycled row had.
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
  
  public final AppInfo getLocalSoft(int poi)
  {
    return (AppInfo)this.list.get(poi);
  }
  
  public final int getCount()
  {
    return this.count;
  }
  
  public final Object getItem(int position)
  {
    return getLocalSoft(position);
  }
  
  /**
   * Ids are positions, which holds because this adapter's list never changes.
   */
  public final long getItemId(int position)
  {
    return position;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      convertView = this.activity.getLayoutInflater().inflate(2130903215, null);
      LocalSoftViewHolder viewHolder = new LocalSoftViewHolder(this, (byte) 0);
      viewHolder.title = ((TextView)convertView.findViewById(2131166005));
      viewHolder.sizeText = ((TextView)convertView.findViewById(2131165887));
      viewHolder.icon=((ImageView)convertView.findViewById(2131165405));
      viewHolder.statusBackground = convertView.findViewById(2131165409);
      viewHolder.statusText = ((TextView)convertView.findViewById(2131165410));
      viewHolder.actionView = convertView.findViewById(2131166004);
      // Each inflated row gets its own listener, which reads the position from the tag set on
      // every bind.
      viewHolder.actionView.setOnClickListener(new LocalSoftItemActionListener(this));
      convertView.setTag(viewHolder);
    }
    LocalSoftViewHolder viewHolder = (LocalSoftViewHolder)convertView.getTag();
    AppInfo info = getLocalSoft(position);
    viewHolder.title.setText(info.label);
    // path holds the size text built by the loader and fills a one-argument string resource.
    viewHolder.sizeText.setText(this.activity.getString(2131231126, new Object[] { info.path }));
    // The button is re-tagged on every bind because recycled rows change position.
    viewHolder.actionView.setTag(Integer.valueOf(position));
    switch (getStateOrdinalMap()[info.state.ordinal()])
    {
    case 1:
      viewHolder.statusBackground.setBackgroundResource(2130838129);
      viewHolder.statusText.setText(2131231821);
      break;
    case 2:
      viewHolder.statusBackground.setBackgroundResource(2130838131);
      viewHolder.statusText.setText(2131231822);
      break;
    case 3:
      viewHolder.statusBackground.setBackgroundResource(2130838125);
      viewHolder.statusText.setText(2131231521);
      break;
    default:
      break;
    }
    // On a cache hit the bitmap is set directly and the tag is cleared. Otherwise a placeholder is
    // shown, the URL is kept in the tag, and a load into the view is started.
    if (this.imageLoader.isCached(info.packageName))
    {
      viewHolder.icon.setTag(null);
      viewHolder.icon.setImageBitmap(imageLoader.getBitmap(info.packageName, false, -1));
    }
    else
    {
      viewHolder.icon.setTag(info.packageName);
      viewHolder.icon.setImageResource(2130837657);
      imageLoader.loadInto(info.packageName, viewHolder.icon, false, -1);
    }
    return convertView;
  }
}
