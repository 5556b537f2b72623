/*
 * Hosts the software download screen: it sets the tab title, shows the remembered category name
 * and creates a SoftListLoader bound to this activity. The category picker is started from the
 * activity, so its result returns here. A returned label updates the static categoryName and the
 * sort text. An OK result makes the fragment at R.id.download reload through SoftListCallback. The
 * activity is also the PositionListener that FragSoftNet forwards counts to.
 */
package pj.ishuaji.soft.download;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import pj.ishuaji.R;
import pj.ishuaji.game.download.PositionListener;
import pj.ishuaji.view.ActivityType;
import pj.ishuaji.view.MenuBaseActivity;

public final class ActDownloadSoft extends MenuBaseActivity implements
		PositionListener {

	/**
	 * Static, so the last chosen label outlives a recreated activity and setupContent shows it
	 * again.
	 */
	private static String categoryName = "全部";

	private SoftListLoader presenter;

	private View primaryButton;

	private View secondaryButton;

	@Override
	protected final void setupContent() {
		View localView = getLayoutInflater().inflate(
				R.layout.act_download_soft, null);
		TextView localTextView = (TextView) localView.findViewById(
				R.id.download_tab).findViewById(R.id.text_tab_txt);
		localTextView.setText("<省流软件>");
		setContentView(localView);
		this.presenter = new SoftListLoader(this, this);
		((TextView) findViewById(R.id.download_sort_text))
				.setText(categoryName);
	}

	@Override
	protected final ActivityType getActivityType() {
		return ActivityType.ActDownload;
	}

	@Override
	protected final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// ActCategorySoft attaches an intent only when a category was picked, so a null intent
		// leaves the label unchanged.
		if (data != null) {
			String name = data.getStringExtra("name");
			categoryName = name;
			((TextView) findViewById(R.id.download_sort_text))
					.setText(name);
		}
		SoftListLoader localSoftListLoader = this.presenter;
		// -1 is RESULT_OK. The fragment found at R.id.download must implement SoftListCallback, or
		// the cast throws.
		if (resultCode == -1) {
			SoftListCallback localCallback = (SoftListCallback) localSoftListLoader.activity
					.getSupportFragmentManager().findFragmentById(
							R.id.download);
			localCallback.reload();
		}
	}

	@Override
	public final void onClick(View view) {
		super.onClick(view);
		if (view == this.primaryButton) {
			SoftListLoader localSoftListLoader = this.presenter;
		} else if (view == this.secondaryButton) {
			SoftListLoader localSoftListLoader = this.presenter;
		}
	}

	@Override
	protected final void onDestroy() {
		super.onDestroy();
		SoftListLoader localSoftListLoader = this.presenter;
	}

	@Override
	public final void onCountChanged(int count) {
	}

	@Override
	public final void onPositionChanged(int position) {
	}

}
