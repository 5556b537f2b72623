/*
 * Adapts the scanned packages to an ExpandableListView. Each PkgInfo is a group row with a name,
 * an install state, a version and a delete button, plus exactly one child row with an open or
 * install label. Packages enter through the constructor and addPkg (AddPkgRunnable) and leave
 * through removePkg (DeletePkgRunnable). getGroupCount reads the separate count field, so every
 * change to pkgs must also update count, as those methods do.
 */
package co.jaldera.gamecenter.view.pkgmanage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import co.jaldera.framework.utils.common.AppUtils;
import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;

import java.util.LinkedList;
import java.util.List;

final class PkgListAdapter extends BaseExpandableListAdapter
{
	/**
	 * Raw list whose elements are all PkgInfo. The getters cast them.
	 */
	final List pkgs;
	Activity activity;
	/**
	 * Mirrors pkgs.size() and is what getGroupCount returns.
	 */
	int count;
	/**
	 * Group of the most recently bound child row, or -1 before any child has been bound.
	 */
	int selectedPos;
	/**
	 * Receives showNoDownload when a delete empties the list.
	 */
	PkgListener listener;

	/**
	 * The adapter is never empty when created: it starts with the package that triggered its
	 * creation, so count begins at 1.
	 */
	PkgListAdapter(PkgManageFragment fragment ,PkgInfo pkg)
	{
		super();
		List newlist = new LinkedList<PkgInfo>();
		newlist.add(pkg);
		this.selectedPos = -1;
		this.listener = PkgListener.EMPTY;
		this.activity = fragment.getActivity();
		// This replaces the EMPTY default set just above, so the fragment becomes the listener.
		listener = fragment;
		this.pkgs = newlist;
		this.count = pkgs.size();
	}
	public final PkgInfo getPkg(int pos)
	{
		return (PkgInfo) pkgs.get(pos);
	}
	public final void clearListener()
	{
		// After this, DeletePkgRunnable's showNoDownload call reaches the no-op listener instead
		// of the fragment.
		this.listener = PkgListener.EMPTY;
	}
	public final void addPkg(PkgInfo info)
	{
		this.pkgs.add(info);
		this.count = pkgs.size();
	}
	public final List getPkgs()
	{
		return pkgs;
	}
	public final void removePkg(PkgInfo info)
	{
		// A package that is not present changes nothing. For a present one, count is computed as
		// the size minus one before the remove, which gives the size after removal.
		if (pkgs.contains(info))
		{
			count = pkgs.size() - 1;
			pkgs.remove(info);
		}
	}
	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		// Inflation, view lookup and the delete listener happen once per new row. Recycled rows
		// reuse the holder stored in the tag.
		if (convertView == null)
		{
			convertView = this.activity.getLayoutInflater().inflate(ResourceLayouts.gc_item_listview_pkgmanage, null, false);
			PkgViewHolder holder = new PkgViewHolder();
			holder.deleteButton = convertView.findViewById(ResourceIds.btn_delete);
			holder.preview = (ImageView) convertView.findViewById(ResourceIds.img_preview);
			holder.extraText = (TextView) convertView.findViewById(ResourceIds.txt_extra);
			holder.nameText = (TextView) convertView.findViewById(ResourceIds.txt_name);
			holder.deleteButton.setOnClickListener(new DeleteClickListener(this, parent));
			convertView.setTag(holder);
		}
		PkgViewHolder holder = (PkgViewHolder) convertView.getTag();
		PkgInfo pkg = getPkg(groupPosition);
		holder.nameText.setText(pkg.name);
		// Gives text such as "已安装 | v1.0 | " followed by the package detail. The first field is
		// rechecked against the installed apps on every bind.
		holder.extraText.setText(String.format("%s | v%s | %s",
				new Object[] { AppUtils.isInstalled(GameCenterApp.instance, pkg.packageName) ? "已安装" : "未安装", pkg.versionName, pkg.detail }));
		holder.preview.setImageDrawable(pkg.icon);
		// Recycled rows can move to other positions, so the delete tag is set on every bind, not
		// only at inflation.
		holder.deleteButton.setTag(Integer.valueOf(groupPosition));
		return convertView;
	}
	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = this.activity.getLayoutInflater().inflate(ResourceLayouts.gc_item_listview_local_pkgmanage_child,
					null, false);
			convertView.setOnClickListener(new ChildClickListener(this));
		}
		// Binding a child records its group here. DeletePkgRunnable compares this value with the
		// deleted row.
		this.selectedPos = groupPosition;
		convertView.setTag(Integer.valueOf(groupPosition));
		PkgInfo pkg = getPkg(groupPosition);
		TextView stateText = (TextView) convertView.findViewById(ResourceIds.txt_state);
		// The label reads open when the package name is installed and install otherwise.
		if (AppUtils.isInstalled(activity, pkg.packageName))
			stateText.setText("打开");
		else stateText.setText("安装");
		return convertView;
	}
	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return false;
	}
	@Override
	public final boolean hasStableIds()
	{
		return false;
	}
	@Override
	public final long getChildId(int groupPosition, int childPosition)
	{
		return groupPosition;
	}
	@Override
	public final long getGroupId(int groupPosition)
	{
		return groupPosition;
	}
	@Override
	public final Object getChild(int groupPosition, int childPosition)
	{
		return (PkgInfo) pkgs.get(groupPosition);
	}
	@Override
	public final Object getGroup(int groupPosition)
	{
		return getPkg(groupPosition);
	}
	@Override
	public final int getChildrenCount(int groupPosition)
	{
		// Every group has exactly one child row.
		return 1;
	}
	@Override
	public final int getGroupCount()
	{
		// Returns count rather than pkgs.size().
		return count;
	}
}
