/*
 * Feeds an expandable list of finished downloads, with one group row per DownloadItem and exactly
 * one child row per group holding detail, uninstall and delete buttons. Group rows show the item's
 * name, its size in MB, and an installed or complete label; child rows enable uninstall only when
 * AppUtils.isInstalled reports the item's extra as installed. Views are recycled through holders
 * kept in each view's tag. Every button's tag is rewritten with the group position on each bind,
 * so the shared click listeners can tell which item was pressed.
 */
package co.jaldera.gamecenter.view.manager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import co.jaldera.framework.async.AsyncImageExpandableAdapter;
import co.jaldera.framework.utils.common.AppUtils;
import co.jaldera.framework.utils.common.SizeUtils;
import co.jaldera.framework.utils.common.SizeUnit;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.StringResources;
import co.jaldera.gamecenter.view.common.listener.ViewListener;

final class CompleteAdapter extends DownloadListAdapter {

    /**
     * Raw list of DownloadItem; getItem casts each element back on read.
     */
    private final List items;
    /**
     * Group count taken from the list size at construction and returned by getGroupCount.
     */
    private final int count;
    final ViewListener host;

    protected CompleteAdapter(CompleteTabFragment fragment, List<DownloadItem> items) {
        super(fragment.getActivity(), fragment);
        this.host = fragment;
        this.items = items;
        this.count = items.size();

    }

    @Override
    protected final int getPlaceholderResId() {
        return R.drawable.gc_default_item_bg;
    }

    @Override
    protected final ImageView getImageView(View convertView) {
        // Only valid for views built by getGroupView, which stores a GroupViewHolder in the tag;
        // any other view would fail the cast.
        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
        return holder.imageView;
    }

    @Override
    protected final String getImageUrl(int position) {
        DownloadItem item = this.getItem(position);
        return item.key;
    }

    /**
     * Each group always has exactly one child, the action row with detail, uninstall and delete.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.getItem(groupPosition);
    }

    public DownloadItem getItem(int groupPosition) {
        return (DownloadItem) this.items.get(groupPosition);
    }

    public final List getItems() {
        return items;
    }

    @Override
    public int getGroupCount() {
        return this.count;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder vholder;
        if (convertView == null) {
            // First bind of a fresh row: find the subviews once and attach one click listener
            // bound to this adapter; later binds reuse both through the tag.
            convertView = LayoutInflater.from(this.context).inflate(
                    ResourceLayouts.gc_item_listview_local_complete, null);
            vholder = new GroupViewHolder();
            vholder.nameText = (TextView) convertView
                    .findViewById(ResourceIds.txt_name);
            vholder.imageView = (ImageView) convertView
                    .findViewById(ResourceIds.img_preview);
            vholder.downloadButton = (TextView) convertView
                    .findViewById(ResourceIds.btn_download);
            vholder.sizeText = (TextView) convertView
                    .findViewById(ResourceIds.txt_size);
            vholder.downloadButton.setOnClickListener(new DownloadClickListener(this));

            convertView.setTag(vholder);
        }

        // Read back from the tag on both paths, so recycled and fresh views are bound the same
        // way.
        vholder = (GroupViewHolder) convertView.getTag();
        DownloadItem item = getItem(groupPosition);

        vholder.nameText.setText(item.name);
        // formatSize expresses item.total in megabytes, and the unit suffix is appended here.
        vholder.sizeText.setText(SizeUtils.formatSize(item.total, SizeUnit.MB)
                + "MB");

        // A recycled view may now show a different item than when its listener was attached, so
        // the position is refreshed on every bind.
        vholder.downloadButton.setTag(groupPosition);

        // Checked on every bind, so the label follows installs and uninstalls the next time the
        // row is drawn.
        if (AppUtils.isInstalled(this.context, item.extra)) {
            vholder.downloadButton
                    .setText(StringResources.btn_download_state_installed);
        } else {
            vholder.downloadButton
                    .setText(StringResources.btn_download_state_complete);
        }

        // The prepared view is passed to the parent adapter, and whatever it returns is what the
        // list shows.
        return super.getGroupView(groupPosition, isExpanded, convertView,
                parent);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder vholder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(
                    ResourceLayouts.gc_item_listview_local_complete_child, null);
            vholder = new ChildViewHolder();
            vholder.detailButton = convertView
                    .findViewById(ResourceIds.btn_detail);
            vholder.uninstallButton = convertView
                    .findViewById(ResourceIds.btn_uninstall);
            vholder.deleteButton = convertView
                    .findViewById(ResourceIds.btn_delete);
            vholder.detailButton.setOnClickListener(new DetailClickListener(this));
            vholder.uninstallButton.setOnClickListener(new UninstallClickListener(this));
            vholder.deleteButton.setOnClickListener(new DeleteClickListener(this));

            convertView.setTag(vholder);
        }

        vholder = (ChildViewHolder) convertView.getTag();
        DownloadItem item = getItem(groupPosition);

        // All three buttons carry the group position for their listeners and are rewritten on each
        // bind, for the same recycling reason as the group row.
        vholder.detailButton.setTag(groupPosition);
        vholder.uninstallButton.setTag(groupPosition);
        vholder.deleteButton.setTag(groupPosition);

        // 查看是否安装
        if (AppUtils.isInstalled(this.context, item.extra)) {
            vholder.uninstallButton.setEnabled(true);
        } else {
            vholder.uninstallButton.setEnabled(false);
        }

         return convertView;
    }

}
