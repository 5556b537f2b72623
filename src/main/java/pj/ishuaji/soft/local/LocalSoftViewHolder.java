/*
 * Holds the per-row view references that LocalSoftListAdapter caches in the row's tag, so lookups
 * happen once per inflated view. The byte constructor only forwards to the private one.
 */
package pj.ishuaji.soft.local;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class LocalSoftViewHolder
{
  final LocalSoftListAdapter adapter;
  ImageView icon;
  TextView title;
  TextView sizeText;
  
  View actionView;
  View statusBackground;
  TextView statusText;
  
  private LocalSoftViewHolder(LocalSoftListAdapter adapter_)
  {
    this.adapter = adapter_;
  }

  LocalSoftViewHolder(LocalSoftListAdapter adapter_, byte unused)
  {
    this(adapter_);
  }
}
