/*
 * Game center entry activity: it sets up the main and launcher views, opens HomeFragment as the
 * first screen, and switches between the two views on the UI thread through ShowMainRunnable and
 * ShowLauncherRunnable, which read its package-visible view fields. Pause and resume are reported
 * to the Umeng analytics agent.
 */
package co.jaldera.gamecenter.view.main;

import android.view.View;

import co.jaldera.framework.utils.imageloader.ImageLoader;
import co.jaldera.gamecenter.AppConfig;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.utils.request.ConfigLoader;
import co.jaldera.gamecenter.view.common.BaseFragment;
import co.jaldera.gamecenter.view.common.BaseMainActivity;
import co.jaldera.gamecenter.view.download.HomeFragment;

import com.umeng.analytics.MobclickAgent;

/**
 * <li>游戏中心入口 
 */
public class ActMain extends BaseMainActivity {

	View mainView;
	View launcherView;
	
	@Override
	public final void injectViews() {
		// Must run before updateViews or clearTabSelection, since their runnables dereference
		// mainView and launcherView.
		setContentView(ResourceLayouts.gc_act_main);
		
		mainView = findViewById(ResourceIds.widget_main);
		launcherView = findViewById(ResourceIds.widget_luncher);
	}

	@Override
	protected final int release() {
		return ResourceIds.frag_container;
	}
	
	@Override
	protected BaseFragment createInitialFragment() {
		return new HomeFragment();
	}

	@Override
	public void finish() {
		super.finish();
		ImageLoader.getInstance(this).stopLoading();
	}

	public final void updateViews() {
		runOnUiThread(new ShowMainRunnable(this));
	}

	public final void clearTabSelection() {
		runOnUiThread(new ShowLauncherRunnable(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Resets the shared static flag so a later HomeFragment starts as a first load.
			HomeFragment.firstLoad = true;
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!AppConfig.umengWithChannel) {
			MobclickAgent.onResume(this);
		} else {
			// With a channel, the session is tagged with AppConfig.channel and a config reload
			// runs with ResumeCallback.
			MobclickAgent.onResume(this, "YOUR_UMENG_APPKEY", AppConfig.channel);
			new ConfigLoader().load(new ResumeCallback(this));
		}
	}

}
