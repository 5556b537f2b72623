/*
 * UI task that shows the progress spinner and hides the detail scroll view, the reverse of the
 * first steps in ParseDetailTask.
 */
package pj.ishuaji.soft.detail;

import android.view.View;

import pj.ishuaji.R;

final class ShowContentTask implements Runnable {
    final ActSoftDetail detail;

    ShowContentTask(ActSoftDetail actsoftdetail) {
        detail = actsoftdetail;
    }

    @Override
    public final void run() {
        detail.findViewById(R.id.progress).setVisibility(View.VISIBLE);
        detail.findViewById(R.id.scrollview).setVisibility(View.GONE);
    }
}
