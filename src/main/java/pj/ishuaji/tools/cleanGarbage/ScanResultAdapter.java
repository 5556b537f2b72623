/*
 * Backs a list in ActScanResult with CacheItem rows. getCount and getItemAt read straight from the
 * supplied list, and getView binds each row's name, formatted size and selected flag. Rows are
 * recycled through a ScanResultViewHolder stored in the view's tag, so findViewById runs only when
 * a row is first inflated. Every accessor casts to CacheItem, so the list must contain only
 * CacheItem objects.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import framework.clean.CacheItem;

import java.util.List;

import pj.ishuaji.R;

public final class ScanResultAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List items;
    final ActScanResult scanResult;
    
    /**
     * The list is kept by reference, so changes to it appear only after the adapter is told to
     * refresh.
     */
    public ScanResultAdapter(ActScanResult activity, Context context, List items2) {
        super();
        scanResult = activity;
        inflater = LayoutInflater.from(context);
        items = items2;
    }

    public final CacheItem getItemAt(int position) {
        return (CacheItem) items.get(position);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return this.getItemAt(position);
    }

    /**
     * The id is the position itself, so an id changes whenever items move.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ScanResultViewHolder holder;
        // A null convertView means there is no recycled row. In that case it inflates
        // item_scan_result and stores the three views in a new holder; otherwise it reuses the
        // holder from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_scan_result, null);
            holder = new ScanResultViewHolder(scanResult, (byte)0);
            holder.nameView = (TextView)convertView.findViewById(R.id.name_tv);
            holder.sizeView = (TextView)convertView.findViewById(R.id.size_tv);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        }
        else {
            holder = (ScanResultViewHolder)convertView.getTag();
        }
        // Every field is rebound on each call, including the checkbox, so a recycled row never
        // keeps the previous item's values.
        holder.nameView.setText(((CacheItem) this.items.get(position)).name);
        holder.sizeView.setText(((CacheItem) this.items.get(position)).formatSize());
        holder.checkBox.setChecked(((CacheItem) this.items.get(position)).selected);
        return convertView;
    }
}
