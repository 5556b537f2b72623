/*
 * Group click handler for the complete list that keeps one group open at a time, recording the
 * open group in expandedGroup, where -1 means none.
 */
package co.jaldera.gamecenter.view.manager;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener {

	GroupClickListener(ShowListRunnable showListRunnable) {
		this.owner = showListRunnable;
		this.expandedGroup = -1;
	}
	
	final ShowListRunnable owner;
	private int expandedGroup;
	
	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// A click on another group collapses all the rest and expands it, while a click on the
		// open group collapses it. Returning true in both cases stops the list's default toggle.
		if(expandedGroup != groupPosition) {
			int groupCount = owner.owner.adapter.getGroupCount();
			for(int i = 0; i < groupCount; i++) {
				if(i != groupPosition) {
					owner.owner.listView.collapseGroup(i);
				}
			}
			owner.owner.listView.expandGroup(groupPosition);
			expandedGroup = groupPosition;
			return true;
		}
		owner.owner.listView.collapseGroup(groupPosition);
		expandedGroup = -1;
		return true;
	}
	
}
