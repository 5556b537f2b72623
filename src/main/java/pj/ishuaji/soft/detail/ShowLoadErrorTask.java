/*
 * UI task that reacts to a LoadError. NOINTERNET shows the retry panel, with the activity as the
 * retry click listener. NOREQUEST shows a short toast and closes the activity with its closing
 * animation. OTHERERROR changes nothing.
 */
package pj.ishuaji.soft.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import pj.ishuaji.R;

final class ShowLoadErrorTask implements Runnable {
    final ActSoftDetail detail;
    private final LoadError error;

    ShowLoadErrorTask(ActSoftDetail actsoftdetail, LoadError loaderror) {
        detail = actsoftdetail;
        error = loaderror;
    }

    @Override
    public final void run() {
        if(error == LoadError.NOINTERNET){
            detail.findViewById(R.id.progress).setVisibility(View.GONE);
            detail.findViewById(R.id.scrollview).setVisibility(View.GONE);
            detail.findViewById(R.id.nointernet).setVisibility(View.VISIBLE);
            ((ImageView)detail.findViewById(R.id.bt_retry)).setOnClickListener(detail);
        } else
            if(error == LoadError.NOREQUEST){
                // The duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(detail, "无数据返回", 0).show();
                // overridePendingTransition is called right after finish so that the close uses
                // these animations.
                detail.finish();
                detail.overridePendingTransition(R.anim.activity_close_translate_down, R.anim.activity_close_scale);
            }
    }
}
