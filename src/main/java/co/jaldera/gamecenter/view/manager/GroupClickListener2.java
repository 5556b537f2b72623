/*
 * Makes the list act like an accordion: opening a group collapses every other group, and clicking
 * the open group closes it.
 */
package co.jaldera.gamecenter.view.manager;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener2 implements ExpandableListView.OnGroupClickListener {

    final ShowListTask task;
    /**
     * Position of the expanded group, or -1 when none is expanded.
     */
    private int selectedGroup;

    GroupClickListener2(ShowListTask task) {
        this.task = task;
        selectedGroup = -1;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v,
            int groupPosition, long id) {
        // With 6 groups and group 2 open, clicking 4 collapses 0, 1, 2, 3 and 5 and then expands
        // 4; clicking 2 again instead collapses it and resets this field to -1.
        if (this.selectedGroup != groupPosition) {
            int count = task.fragment.adapter.getGroupCount();
            for (int i = 0; count > i;i++) {
                if (i == groupPosition) {
                    continue;
                }
                task.fragment.listView.collapseGroup(i);
            }
            task.fragment.listView.expandGroup(groupPosition);
            this.selectedGroup = groupPosition;
            // Returning true marks the click as handled, so the list does not apply its own expand
            // or collapse on top.
            return true;
        }

        task.fragment.listView.collapseGroup(groupPosition);
        this.selectedGroup = -1;
        return true;
    }

}
