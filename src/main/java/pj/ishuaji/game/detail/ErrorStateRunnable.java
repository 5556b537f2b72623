/*
 * Shows a load failure and must run on the UI thread. NOINTERNET hides both progress bars and
 * reveals the message panel, whose reload image sends clicks to the activity. NOREQUEST shows a
 * toast and closes the activity with a custom transition. OTHERERROR changes nothing here.
 */
package pj.ishuaji.game.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.pj.ishuaji.R;

final class ErrorStateRunnable implements Runnable {
    final ActGameDetail detail;
    private final LoadState state;

    ErrorStateRunnable(ActGameDetail detail, LoadState state) {
        this.detail = detail;
        this.state = state;
    }

    @Override
    public final void run() {
        if (state == LoadState.NOINTERNET) {
            detail.findViewById(R.id.pb_barload).setVisibility(View.GONE);
            detail.findViewById(R.id.pb_barnetwork).setVisibility(View.GONE);
            detail.findViewById(R.id.rl_message).setVisibility(View.VISIBLE);
            ((ImageView) detail.findViewById(R.id.iv_reload))
                    .setOnClickListener(detail);
        } else if (state == LoadState.NOREQUEST) {
            Toast.makeText(detail, "无数据返回", Toast.LENGTH_SHORT).show();
            // overridePendingTransition is called right after finish so the chosen animations
            // apply to this exit.
            detail.finish();
            detail.overridePendingTransition(com.pj.ishuaji.R.anim.start_login,
                    com.pj.ishuaji.R.anim.exit_goapp);
        }
    }
}
