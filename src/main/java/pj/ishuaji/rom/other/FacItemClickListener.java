/*
 * Row click handler for one maker: copies the category's sort id, as text, and its name onto
 * ActFacList, then opens the model list with them.
 */
package pj.ishuaji.rom.other;

import android.view.View;

import pj.ishuaji.core.ResourceCategory;

final class FacItemClickListener implements View.OnClickListener {
	final ActFacList owner;
	private final ResourceCategory fac;

	FacItemClickListener(ActFacList owner, ResourceCategory category) {
		this.owner = owner;
		this.fac = category;
	}

	@Override
	public final void onClick(View v) {
		owner.sortId = String.valueOf(fac.sortId);
		owner.sortName = fac.sortName;
		owner.openDevList(owner.sortId, owner.sortName);
	}
}
