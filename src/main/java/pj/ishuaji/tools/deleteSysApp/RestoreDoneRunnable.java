/*
 * Switches the restore screen to its finished state: puts the result text in the second title
 * view, hides the restore-info and info panels, and shows the message, the delete info and the
 * start-restore button.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.view.View;
import android.widget.TextView;

import pj.ishuaji.R;

/** 恢复结束后显示结果信息 */
final class RestoreDoneRunnable implements Runnable {

    final ActRestoreSelectApk activity;

    /**
     * Shown exactly as passed in; this class does no formatting.
     */
    private final String text;

    RestoreDoneRunnable(final ActRestoreSelectApk activity, final String text) {
        this.activity = activity;
        this.text = text;
    }

    public final void run() {
        ((TextView) this.activity.findViewById(R.id.tv_info_title2)).setText(text);
        this.activity.findViewById(R.id.ll_restore_info).setVisibility(View.GONE);
        this.activity.findViewById(R.id.ll_info).setVisibility(View.GONE);
        this.activity.findViewById(R.id.message).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.delete_info).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.btn_start_restore).setVisibility(View.VISIBLE);
    }
}
