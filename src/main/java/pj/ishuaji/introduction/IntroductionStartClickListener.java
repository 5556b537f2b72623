/*
 * Leaves the introduction by starting ActFlash and finishing the hosting activity, with animation
 * suppressed both by the intent flag and by overridePendingTransition(0, 0).
 */
package pj.ishuaji.introduction;

import android.content.Intent;
import android.view.View;

import pj.ishuaji.flash.ActFlash;

final class IntroductionStartClickListener implements View.OnClickListener {

    final IntroductionGalleryAdapter adapter;

    IntroductionStartClickListener(final IntroductionGalleryAdapter introductionGalleryAdapter) {
        this.adapter = introductionGalleryAdapter;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent();
        intent.setClass(adapter.activity, ActFlash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        adapter.activity.startActivity(intent);
        adapter.activity.finish();
        // Called after startActivity and finish so that a zero animation replaces the pending
        // transition.
        adapter.activity.overridePendingTransition(0, 0);
    }

}
