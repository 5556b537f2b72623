/*
 * Keeps at most one package group expanded. Clicking a new group collapses all the others and
 * expands it. Clicking the open group collapses it.
 */
package co.jaldera.gamecenter.view.pkgmanage;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener
{
	GroupClickListener(PkgManageFragment fragment)
	{
		super();
		this.outer = fragment;
		// -1 means that no group was expanded by this listener.
		this.selectedGroup = -1;
	}
	final PkgManageFragment outer;
	private int selectedGroup;

	@Override
	public final boolean onGroupClick(ExpandableListView lv, View convertView, int groupPosition, long id)
	{
		// Example: with group 2 open, clicking group 4 collapses every group except 4 and expands
		// 4. Clicking 4 again collapses it and resets the value to -1.
		if (selectedGroup != groupPosition)
		{
			int count = outer.adapter.getGroupCount();
			for (int i = 0; i < count; i++)
				if (i != groupPosition)
					outer.listView.collapseGroup(i);
			
			outer.listView.expandGroup(groupPosition);
			selectedGroup = groupPosition;
		}
		else
		{
			outer.listView.collapseGroup(groupPosition);
			selectedGroup = -1;
		}
		// Returning true marks the click as handled, so the list's own expand and collapse toggle
		// does not also run.
		return true;
	}
}
