/*
 * Runs the private-data restore screen: it shows the device's call log, contact and SMS totals as
 * "0 of N", starts an ElapsedTimeFormatter bound to this activity, and keeps the user on the
 * screen until the cancel button is pressed. As a MessageSink, it turns each callback into a small
 * runnable built around this activity and hands it to runOnUiThread. The runnable runs at once
 * when the caller is already on the main thread and is queued otherwise. The view fields must all
 * be assigned in onCreate before the formatter starts, because the sink runnables receive this
 * activity after that.
 */
package pj.ishuaji.tools.backupandrestore;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import framework.contact.model.AndroidContactSource;
import framework.data.calllog.CallLogProvider;
import framework.sms.SmsProvider;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;

public final class ActRestorePrivate extends BaseActivity implements
	MessageSink, View.OnClickListener
{

    /**
     * Every sink method follows the same pattern: it captures its arguments in a new runnable and
     * lets runOnUiThread apply it, so callers on any thread never touch views directly.
     */
    @Override
    public void clear() {
        runOnUiThread(new FinishWithToastLooperRunnable(this));
    }

    @Override
    public void log(final String message) {
        runOnUiThread(new UpdateTextRunnable(this, message));
    }

    @Override
    public void logPair(final String left, final String right) {
        runOnUiThread(new UpdateTwoTextsRunnable(this, left, right));
    }

    @Override
    public void flush() {
        runOnUiThread(new FinishWithToastRunnable(this));
    }

    @Override
    public void warn(final String message) {
        runOnUiThread(new UpdateSecondTextRunnable(this, message));
    }

    @Override
    public void warnPair(final String left, final String right) {
        runOnUiThread(new UpdateSecondTwoTextsRunnable(this, left, right));
    }

    @Override
    public void error(final String message) {
        runOnUiThread(new UpdateThirdTextRunnable(this, message));
    }

    @Override
    public void errorPair(final String left, final String right) {
        runOnUiThread(new UpdateThirdTwoTextsRunnable(this, left, right));
    }

    @Override
    public void debug(final String message) {
        runOnUiThread(new ShowErrorViewRunnable(this, message));
    }

    /**
     * Compared by identity in onClick, so only this exact view triggers the cancel path.
     */
    private View cancelButton;
    /**
     * These fields are package-visible, unlike the cancel button, so other classes in this package
     * can reach them. Each count field is bound to a *_size view and each size field to the
     * matching *_unit view in onCreate.
     */
    TextView photoCountView;
    TextView photoSizeView;
    TextView musicCountView;
    TextView musicSizeView;
    TextView docCountView;
    TextView docSizeView;
    private ElapsedTimeFormatter restorePresenter;

    @Override
    public void onClick(final View v) {
        if (v == cancelButton) {
            finish();
            // Passing 0 for both animations makes the screen close with no exit transition.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each size view starts as 0 of the current device total: music_size from the call log,
        // photo_size from contacts, doc_size from SMS.
        final View contentView = getLayoutInflater().inflate(
                R.layout.backup_private_progress_view, null);

        ((TextView) contentView.findViewById(R.id.button_title))
                .setText(R.string.restore_status_wait);

        ((TextView) contentView.findViewById(R.id.music_size)).setText(getString(R.string.backup_status_size,
                String.valueOf(0),
                String.valueOf(CallLogProvider.getInstance().getCount(this))));
        ((TextView) contentView.findViewById(R.id.photo_size)).setText(getString(R.string.backup_status_size,
                String.valueOf(0),
                String.valueOf(AndroidContactSource.getInstance()
                        .countContacts(this))));
        ((TextView) contentView.findViewById(R.id.doc_size)).setText(getString(R.string.backup_status_size,
                String.valueOf(0),
                String.valueOf(SmsProvider.getInstance().getCount(this))));

        // The view must be installed before the findViewById calls below, because those search the
        // activity's window and not the detached contentView.
        setContentView(contentView);

        cancelButton = findViewById(R.id.restore_cancel_button);
        cancelButton.setOnClickListener(this);

        // The photo field gets the photo_size view, which was just filled with the contact total.
        // The music field gets the call log total and the doc field gets the SMS total.
        photoCountView = (TextView) findViewById(R.id.photo_size);
        photoSizeView = (TextView) findViewById(R.id.photo_unit);
        musicCountView = (TextView) findViewById(R.id.music_size);
        musicSizeView = (TextView) findViewById(R.id.music_unit);
        docCountView = (TextView) findViewById(R.id.doc_size);
        docSizeView = (TextView) findViewById(R.id.doc_unit);
        // The formatter is created and started last, after every view field is assigned, so any
        // sink call it makes finds the fields set.
        restorePresenter = new ElapsedTimeFormatter(this);
        restorePresenter.start(this);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back and Search are consumed, so neither key can leave the screen while a restore runs;
        // only the cancel button finishes it. All other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
            || (keyCode == KeyEvent.KEYCODE_SEARCH))
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
