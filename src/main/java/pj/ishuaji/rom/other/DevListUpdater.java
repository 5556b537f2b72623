/*
 * Turns a model-list reply into rows on ActDevList and runs on the UI thread. With the network up,
 * a "code" of 1 appends each "devname" from "result"; any other code shows an error toast and
 * returns to the maker list. Either way it then builds one clickable row per collected name. The
 * maker title is set and the wait text hidden whether or not the network is up.
 */
package pj.ishuaji.rom.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

final class DevListUpdater implements Runnable {
	final ActDevList owner;
	private final String json;

	DevListUpdater(ActDevList owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public final void run() {
		// The network is checked when this runs, not when the request was sent.
		if (owner.session.isNetworkAvailable()) {
			try {
				JSONObject reader = new JSONObject(json);
				int code = reader.getInt("code");
				if (code == 1) {
					JSONArray devalarr = reader.getJSONArray("result");
					JSONObject object;
					for (int i = 0; i < devalarr.length(); i++) {
						object = devalarr.getJSONObject(i);

						owner.devNames.add(object.getString("devname"));
					}
				} else {
					Utils.showToast(owner, owner.getString(R.string.toast_download_tips_error));
					owner.openFacList();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Utils.showToast(owner, owner.getString(R.string.toast_download_tips_error));
				owner.openFacList();
			}

			// Rows are built from all of devNames, including names added by earlier replies.
			int count = owner.devNames.size();
			owner.nameViews = new TextView[count];
			owner.itemViews = new View[count];

			for (int i = 0; i < count; i++) {
				String device = (String) owner.devNames.get(i);
				owner.itemViews[i] = owner.getLayoutInflater().inflate(R.layout.row_other_list_item, null);
				owner.nameViews[i] = (TextView) owner.itemViews[i].findViewById(R.id.tv_item_name);
				// The shown name is URL-decoded, but the click listener gets the raw name, and
				// that raw name is what is saved as the model.
				owner.nameViews[i].setText(URLDecoder.decode(device));

				// -1 is MATCH_PARENT for width and height, and each row gets a 10-pixel top
				// margin.
				LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(-1, -1);
				layout.topMargin = 10;

				LinearLayout facitemlayout = (LinearLayout) owner.findViewById(R.id.layout_fac_item_list);
				facitemlayout.addView(owner.itemViews[i], layout);
				owner.itemViews[i].setBackgroundDrawable(Utils.createStateDrawable(owner, 2130837517,
						2130837517));

				owner.itemViews[i].setOnClickListener(new DevItemClickListener(owner, device));
			}
		}

		((TextView) owner.findViewById(R.id.tv_fac_title)).setText(URLDecoder.decode(owner.sortName));
		owner.findViewById(R.id.tv_wait).setVisibility(View.GONE);
	}
}
