/*
 * Builds the maker rows on ActFacList from ResourceCategory.categories on the UI thread, or shows
 * a toast and leaves. Rows are built only for code 1 with the network up. Any other code shows the
 * error toast and no network shows the no-network toast, and both failures call goBack.
 */
package pj.ishuaji.rom.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLDecoder;

import pj.ishuaji.R;
import pj.ishuaji.core.ResourceCategory;
import pj.ishuaji.util.Utils;

final class FacListUpdater implements Runnable {
	final ActFacList owner;
	private final int resultCode;

	FacListUpdater(ActFacList owner, int resultCode) {
		this.owner = owner;
		this.resultCode = resultCode;
	}

	@Override
	public final void run() {
		// The network is checked when this runs, after the reply has arrived.
		if (owner.session.isNetworkAvailable()) {
			if (resultCode == 1) {
				owner.facList = ResourceCategory.categories;

				int count = owner.facList.size();
				owner.itemViews = new View[count];
				owner.nameViews = new TextView[count];

				for (int i = 0; i < count; i++) {
					ResourceCategory fac = (ResourceCategory) owner.facList.elementAt(i);

					owner.itemViews[i] = owner.getLayoutInflater().inflate(R.layout.row_other_list_item, null);
					owner.nameViews[i] = (TextView) owner.itemViews[i].findViewById(R.id.tv_item_name);
					// The name is URL-decoded for display, while the click listener keeps the
					// category with its raw name; ActDevList decodes that name for its title.
					owner.nameViews[i].setText(URLDecoder.decode(fac.sortName));

					owner.itemViews[i].setBackgroundDrawable(Utils.createStateDrawable(owner, 2130837517,
							2130837517));

					LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(-1, -1);
					layout.topMargin = 10;

					LinearLayout facitemlayout = (LinearLayout) owner.findViewById(R.id.layout_fac_item_list);
					facitemlayout.addView(owner.itemViews[i], layout);
					owner.itemViews[i].setOnClickListener(new FacItemClickListener(owner, fac));
				}
				// The wait text is hidden only on success; on failure the screen closes instead.
				owner.findViewById(R.id.tv_wait).setVisibility(View.GONE);
			} else {
				Utils.showToast(owner, owner.getString(R.string.toast_download_tips_error));
				owner.goBack();
			}
		} else {
			Utils.showToast(owner, owner.getString(R.string.toast_download_tips_noNetwork));
			owner.goBack();
		}
	}
}
