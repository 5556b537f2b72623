/*
 * Restores APKs on a background thread and shows their progress. onCreate sets up a progress
 * layout and creates an ActivityCloser with this activity as its BackupProgressListener. It then
 * starts a RestoreApkJob with the "savePath" and "filters" extras. Progress, failures and
 * completion come back through listener callbacks, which format their strings on the calling
 * thread and post the UI work with runOnUiThread. Back and search keys are swallowed, so only the
 * on-screen back image leaves, through restoreWorker.close().
 */
package pj.ishuaji.tools.backupandrestore;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;

public final class ActRestoreApk extends BaseActivity implements
		View.OnClickListener, BackupProgressListener {
	private View backButton;
	ActivityCloser restoreWorker;

	@Override
	public final void onProgress(int resultCode) {
		// resultCode fills the second slot of the same progress string that onResult fills with
		// current and total, paired with 0. A resultCode of 12 shows as 0 and 12.
		String title = getString(2131231437);
		String message = getString(2131231443, String.valueOf(0),
				String.valueOf(resultCode));

		runOnUiThread(new SetupRestoreUi(this, title, message, resultCode));
	}

	@Override
	public final void onResult(int current, int total, String name) {
		String message = getString(2131231443, String.valueOf(current),
				String.valueOf(total));
		runOnUiThread(new UpdateRestoreProgress(this, message, current, name));
	}

	@Override
	public final void onFailure(BackupErrorType reason, Object... args) {
		String exceptionText = "";
		// NoStorage reads args[0] and args[1], so it needs at least two arguments. The other
		// reasons ignore args. Unknown and any reason not listed share the same fallback string.
		switch (reason) {
		case NoSDCard:
			exceptionText = getString(2131231439);
			break;
		case NoStorage:
			exceptionText = getString(2131231442, args[0].toString(),
					args[1].toString());
			break;
		case Unroot:
			exceptionText = getString(2131231440);
			break;
		case Unknown:
			exceptionText = getString(2131231438);
			break;
		default:
			exceptionText = getString(2131231438);
			break;
		}

		runOnUiThread(new ShowRestoreToast(this, exceptionText));
	}

	@Override
	public final void onComplete(int count) {
		String title = getString(2131231441);
		String message = getString(2131231444, String.valueOf(count));

		runOnUiThread(new ShowRestoreDone(this, title, message));
	}

	@Override
	public final void onClick(View v) {
		// Only the back image is wired to this listener, and it hands closing over to
		// restoreWorker instead of finishing directly.
		if (v == backButton)
			restoreWorker.close();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View restoreApkLayout = getLayoutInflater().inflate(
				R.layout.act_progress_bar_base, null);		
		
		TextView topText = (TextView) restoreApkLayout
				.findViewById(R.id.card_titletext);
		topText.setText(2131231435);

		View leftText = restoreApkLayout.findViewById(R.id.card_lefttext);
		leftText.setVisibility(View.GONE);

		View rightText = restoreApkLayout.findViewById(R.id.card_righttext);
		rightText.setVisibility(View.GONE);

		View rightImage = restoreApkLayout.findViewById(R.id.card_rightimage);
		rightImage.setVisibility(View.GONE);

		View backImage = restoreApkLayout.findViewById(R.id.card_leftimage);
		backImage.setVisibility(View.VISIBLE);

		setContentView(restoreApkLayout);

		restoreWorker = new ActivityCloser(this, this);

		backButton = findViewById(R.id.card_leftimage);
		backButton.setOnClickListener(this);

		String savePath = getIntent().getStringExtra("savePath");
		String[] filters = getIntent().getStringArrayExtra("filters");

		// The job reports through restoreWorker, which was built with this activity as its
		// listener, so the callbacks above receive its progress.
		new Thread(new RestoreApkJob(restoreWorker, filters, savePath)).start();
	}

	@Override 
    public final boolean onKeyDown(int keyCode, KeyEvent event) { 
		switch(keyCode) { 
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_SEARCH:
			return true; 
		} 
		
		return super.onKeyDown(keyCode, event); 
	} 
}
