package pj.ishuaji.tools.cleanGarbage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import framework.clean.CleanError;
import framework.clean.CleanListener;
import pj.ishuaji.R;

/**
 * 极速清理的清理进度界面
 */
public final class ActCleanning extends Activity implements CleanListener {
    private ProgressBar progressBar;
    private TextView progressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cleanning);
        progressBar = (ProgressBar) findViewById(R.id.cleanning_progress);
        progressText = (TextView) findViewById(R.id.cleanning_text);
        new Thread(new CleanExternalRunnable(this)).start();
    }

    @Override
    public void onStart(int max) {
        runOnUiThread(new ProgressBarMaxSetter(this, progressBar, max));
    }

    @Override
    public void onProgress(int progress, int maxProgress) {
        runOnUiThread(new ProgressTextUpdater(this, progressBar, progress, progressText,
                getString(R.string.cleanning_progress, progress, maxProgress)));
    }

    @Override
    public void onFinish() {
        Intent intent = new Intent(this, CleanReportDialog.class);
        intent.putExtra("content", getString(R.string.garbage_clean_complete));
        runOnUiThread(new ActivityLauncher(this, intent));
    }

    @Override
    public void onError(CleanError error) {
        String message;
        if (error == CleanError.Unroot) {
            message = getString(R.string.text_clean_error_unroot);
        } else if (error == CleanError.NoSDCard) {
            message = getString(R.string.text_clean_error_nosdcard);
        } else {
            message = getString(R.string.text_clean_error_unknown);
        }
        runOnUiThread(new FinishWithMessageRunnable(this, message));
    }
}
