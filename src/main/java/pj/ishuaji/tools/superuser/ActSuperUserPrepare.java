package pj.ishuaji.tools.superuser;

import android.os.Bundle;
import android.view.View;

import cn.seltavex.framework.download2.ProgressListener;
import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.NotificationFactory;
import framework.install.AppInstaller;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;
import pj.ishuaji.flash.install.HttpFileDownloader;
import pj.ishuaji.request.SuperUserUpdateRequest;

/**
 * Offers the superuser app when it is not installed: fetches data/superuser/update.json, downloads
 * the apk named there to /sdcard/ishuaji/.public/superuser.apk and opens the system installer.
 */
public final class ActSuperUserPrepare extends BaseActivity implements View.OnClickListener {

	static final String APK_PATH = "/sdcard/ishuaji/.public/superuser.apk";

	private View prepareButton;

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_superuserprepare);
		prepareButton = findViewById(R.id.btn_confirm);
		prepareButton.setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		FrameworkConfig.init(this);
		if (!FrameworkConfig.hasSdCard()) {
			NotificationFactory.getInstance(this).show(R.string.act_superuserPrepare_error_noStorage);
			return;
		}
		prepareButton.setEnabled(false);
		new SuperUserUpdateRequest(this).fetchAsync(new UpdateListener(this));
	}

	/**
	 * Runs off the UI thread: the download blocks until the apk is saved. After a failure it runs
	 * on the UI thread to make the button usable again.
	 */
	static final class UpdateListener implements ResultListener, Runnable {
		final ActSuperUserPrepare activity;

		UpdateListener(ActSuperUserPrepare activity) {
			this.activity = activity;
		}

		@Override
		public final void onResult(String result, ResultStatus status) {
			ApkFileInfo info = ApkFileInfo.parse(result);
			if (info != null && HttpFileDownloader.getInstance().downloadPrimary(activity, info, APK_PATH, ProgressListener.NONE)) {
				AppInstaller.getInstance(activity).launchApkInstaller(APK_PATH);
				activity.finish();
			} else {
				NotificationFactory.getInstance(activity).show(R.string.act_superuser_status_neterror);
				activity.runOnUiThread(this);
			}
		}

		@Override
		public final void run() {
			activity.prepareButton.setEnabled(true);
		}
	}
}
