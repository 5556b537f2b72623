package pj.ishuaji.tools.reboot;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;

public final class ActFactoryReset extends BaseActivity implements ResetCallback {
    private ResetContext resetHelper;

    @Override
    public final void showResetTitle() {
        runOnUiThread(new ShowResetTitleRunnable(this));
    }

    @Override
    public final void onPercent(final int percent) {
        final ProgressBar pb = (ProgressBar) findViewById(R.id.pb_reset);
        runOnUiThread(new UpdateProgressRunnable(this, pb, percent));
    }

    @Override
    public final void showProgress() {
        final TextView statusText = (TextView) findViewById(R.id.info_text);
        final ProgressBar pb = (ProgressBar) findViewById(R.id.pb_reset);
        runOnUiThread(new ShowProgressRunnable(this, statusText, pb));
    }

    @Override
    public final void hideProgress() {
        final ProgressBar pb = (ProgressBar) findViewById(R.id.pb_reset);
        runOnUiThread(new HideProgressRunnable(this, pb));
    }

    @Override
    public final void onSuccess() {
        runOnUiThread(new FinishOnSuccessRunnable(this));
    }

    @Override
    public final void onFailure() {
        runOnUiThread(new FinishOnFailureRunnable(this));
    }

    @Override
    public final void showStatus() {
        runOnUiThread(new ShowStatusRunnable(this));
    }

    @Override
    public final void onError() {
        runOnUiThread(new FinishOnErrorRunnable(this));
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_super_update);
        ((TextView) findViewById(R.id.title_txt)).setText(R.string.title_factory_reset);
        resetHelper = new ResetContext(this);
        Intent intent = getIntent();
        boolean expertMode = intent.getBooleanExtra("_isExpertMode", false);
        final ResetContext reset = resetHelper;
        final ResetCallback callback = this;
        final boolean normalMode = !expertMode;
        Thread t = new Thread(new StartResetRunnable(reset, callback, normalMode));
        t.start();
    }
}
