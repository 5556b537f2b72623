/*
 * Shows a progress text and a status view on ActBackupPrivate and sets a label from a string
 * resource. It then swaps the progress bar's spinner for a static background. The views and the
 * string are looked up by raw resource ids.
 */
package pj.ishuaji.tools.backupandrestore;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import pj.ishuaji.R;

/**
 * 显示进度文本的线程
 * 
 *
 */
final class ShowProgressTextTask implements Runnable {
    final ActBackupPrivate owner;

    private final String text;

    ShowProgressTextTask(ActBackupPrivate activity, String text) {
        this.owner = activity;
        this.text = text;
    }

    public final void run() {
        // 显示进度文本
        TextView progressText = (TextView) this.owner.findViewById(2131165241);
        progressText.setText(this.text);
        progressText.setVisibility(View.VISIBLE);

        // 显示状态框
        View stateImage = this.owner.findViewById(2131165242);
        stateImage.setVisibility(View.VISIBLE);

        // 设置进度框内的标签
        TextView progressLabel = (TextView) this.owner.findViewById(2131165233);
        progressLabel.setText(this.owner.getString(2131231448));

        ProgressBar progressBar = (ProgressBar) this.owner.findViewById(2131165232);
        // Clearing the indeterminate drawable stops the spinner from drawing, so the background
        // drawable set next is what shows.
        progressBar.setIndeterminateDrawable(null);
        progressBar.setBackgroundResource(R.drawable.livecd_shut_down);
    }
}
