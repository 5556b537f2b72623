/*
 * UI task that swaps the spinner for the scroll view, stores the raw JSON, parses it into
 * SoftDetailInfo and binds it to the screen.
 */
package pj.ishuaji.soft.detail;

import android.view.View;

import pj.ishuaji.R;

final class ParseDetailTask implements Runnable {
    final ActSoftDetail detail;
    private final String json;

    ParseDetailTask(ActSoftDetail actsoftdetail, String s) {
        detail = actsoftdetail;
        json = s;
    }

    @Override
    public final void run() {
        detail.findViewById(R.id.progress).setVisibility(View.GONE);
        detail.findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
        detail.shortDescription = json;
        // fromJson yields null when any required field is missing or malformed.
        detail.soft = SoftDetailInfo.fromJson(detail.shortDescription);
        ActSoftDetail.bindDetail(detail);
    }
}
