/*
 * Installed afresh by each ShowListRunnable, so every new adapter starts with no remembered group.
 */
package co.jaldera.gamecenter.view.collection;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Keeps at most one group expanded; clicking the expanded group collapses it.
 */
final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
	final ShowListRunnable listRunnable;
	private int selectedGroup;
	GroupClickListener(ShowListRunnable listRunnable) {
		this.listRunnable = listRunnable;
		this.selectedGroup = -1;
	}
	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// For example, with five groups and group 2 open, clicking group 4 collapses groups 0 to
		// 3, expands 4 and remembers 4.
		if(selectedGroup != groupPosition){
			int groupCount = listRunnable.fragment.adapter.getGroupCount();
			for(int i = 0; i < groupCount; i++){
				if(i != groupPosition){
					listRunnable.fragment.listView.collapseGroup(i);
				}
			}
			listRunnable.fragment.listView.expandGroup(groupPosition);
			selectedGroup = groupPosition;
			// Returning true marks the click as handled, so the list's own expand toggle does not
			// also run.
			return true;
		}
		else{
			listRunnable.fragment.listView.collapseGroup(groupPosition);
			selectedGroup = -1;
			return true;
		}
	}

}
