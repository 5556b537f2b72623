/*
 * Rest-mode screen. A Timer fires every second, and RestModeTimerTask forwards each tick to the UI
 * thread. The clean button switches the CPU governor to conservative on rooted devices, restarts
 * the packages of background processes, dims the window to 0.1 and, unless the rest-check setting
 * is on, loops a quiet sound. The restart button undoes this: it restores the brightness and
 * governor saved in onCreate, stops the sound and finishes. onCreate must create soundIds before
 * loadSound runs, and it reads the live governor so that governor can be restored later.
 */
package app.temp.report;

import android.app.Activity;
import android.app.ActivityManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import framework.shell.RootShell;
import pj.ishuaji.R;
import pj.ishuaji.temp.TempSettings;

public class ActRestMode extends Activity implements View.OnClickListener {

	private TextView statusText; // 说明
	private Button cleanButton;
	private Button closeButton;
	private Button restartButton;

	/**
	 * Default used only until onCreate reads the window's actual brightness; the restart button
	 * restores whatever value was read there.
	 */
	private float originalBrightness = 0.5f;
	/**
	 * Overwritten in onCreate with the governor active at launch, so switching back restores the
	 * previous setting rather than this literal.
	 */
	private String performanceMode = "performance"; // 日常性能模式
	private String conservativeMode = "conservative"; // 省电模式

	boolean finished = false;
	boolean playing = false;

	SoundPool soundPool;
	/**
	 * Maps sound key 1 to the SoundPool sample id; created in onCreate before loadSound fills it.
	 */
	Map soundIds;
	int streamId;

	TextView timeText;
	private CheckBox enabledBox;
	private TextView hintText;
	int countdown = 15;
	int elapsedSeconds = 0;

	TimerTask tickTask = new RestModeTimerTask(this);
	Timer timer = new Timer();

	TempSettings settings;

	CpuGovernor modeHelper;

	/**
	 * Besides setting the window brightness override, this leaves only the restart button visible,
	 * which marks the dimmed state; callers leaving rest mode must reset visibility afterwards, as
	 * onClick does.
	 */
	private void setBrightness(float f) {
		// 调节屏幕亮度
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.screenBrightness = f;
		getWindow().setAttributes(layoutParams);

		// 控制按钮的显示状态
		restartButton.setVisibility(View.VISIBLE);
		cleanButton.setVisibility(View.GONE);
		closeButton.setVisibility(View.GONE);
	}

	/**
	 * Each call builds a fresh CpuGovernor rather than reusing modeHelper.
	 */
	private static void applyPowerMode(String modeName) {
		CpuGovernor governor = new CpuGovernor();
		governor.setGovernor(modeName);
	}

	final void cleanMemory() {
		if (RootShell.isRooted()) {
			applyPowerMode(conservativeMode);
		}

		// 当前手机内运行的app进程
		ActivityManager activityManager = ((ActivityManager)getSystemService(ACTIVITY_SERVICE));
		List appProcs = activityManager.getRunningAppProcesses();
		if (appProcs != null) {
			// 循环遍历进程，重启后台进程的包
			for (int i = 0; i < appProcs.size(); i++) {
				ActivityManager.RunningAppProcessInfo procInfo = (ActivityManager.RunningAppProcessInfo) appProcs.get(i);
				String[] packList = procInfo.pkgList;
				// Importance above 100 (IMPORTANCE_FOREGROUND) means the process is not in the
				// foreground, so only packages of background processes are restarted.
				if (procInfo.importance > 100) {
					for (int j = 0; j < packList.length; j++) {
						activityManager.restartPackage(packList[j]);
					}
				}
			}
		}

		// 调节亮度
		setBrightness(0.1f);

		statusText.setText(R.string.sleep_normal);
		hintText.setText(R.string.sleep_stop_hint);

		// With the rest-check setting off, sample 1 loops (loop -1) at 3% volume on both channels;
		// streamId is kept so the Back key and restart button can stop it.
		if (!settings.isRestCheck()) {
			streamId = soundPool.play(((Integer)soundIds.get(1)).intValue(), 0.03f, 0.03f, 1, -1, 1.0f);
			playing = true;
		} else {
			soundPool.stop(streamId);
		}
	}

	// 显示已计时的时间
	final void updateTimeText() {
		// Example: 125 seconds gives 2 minutes and 5 seconds; values are not zero-padded.
		if (elapsedSeconds > 59) {
			String minutes = String.valueOf(elapsedSeconds / 60);
			String seconds = String.valueOf(elapsedSeconds % 60);
			timeText.setText(minutes + "分" + seconds + "秒");
		} else {
			timeText.setText(elapsedSeconds + "秒");
		}
	}

	public final void loadSound() {
		// Up to 10 streams, stream type 1 (STREAM_SYSTEM), quality 5; load is asynchronous, so the
		// sample may not be playable immediately.
		soundPool = new SoundPool(10, 1, 5);
		soundIds.put(Integer.valueOf(1), Integer.valueOf(soundPool.load(this, R.raw.snow, 1)));
	}

	@Override
	public void onClick(View view) {
		if (view == cleanButton) {// 需要清理
			countdown = 0;
			cleanMemory();
		} else if (view == closeButton) {// 休眠模式，不再执行
			finish();
			overridePendingTransition(R.anim.rest_show, R.anim.rest_hide);
			// Both the task and the timer are cancelled so no further ticks reach the finished
			// activity.
			tickTask.cancel();
			timer.cancel();
		} else if (view == restartButton) {
			setBrightness(originalBrightness);

			cleanButton.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.VISIBLE);
			restartButton.setVisibility(View.GONE);

			statusText.setText(R.string.sleep_tips);
			hintText.setText(R.string.sleep_start_hint);

			// Restores the governor captured in onCreate, only on rooted devices.
			if (RootShell.isRooted())
				applyPowerMode(performanceMode);
			soundPool.stop(streamId);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sleep);

		soundIds = new HashMap();
		settings = new TempSettings(this);
		modeHelper = new CpuGovernor();

		// 界面
		cleanButton = ((Button)findViewById(R.id.clean));
		cleanButton.setOnClickListener(this);
		closeButton = ((Button)findViewById(R.id.skip));
		closeButton.setOnClickListener(this);
		restartButton = ((Button)findViewById(R.id.restart));
		restartButton.setOnClickListener(this);
		timeText = ((TextView)findViewById(R.id.time));
		enabledBox = ((CheckBox)findViewById(R.id.enable));
		statusText = ((TextView)findViewById(R.id.notice));
		statusText.setText(R.string.sleep_tips);
		hintText = ((TextView)findViewById(R.id.tips));
		hintText.setText(R.string.sleep_start_hint);
		enabledBox.setChecked(settings.isRestCheck());
		enabledBox.setOnCheckedChangeListener(new RestModeCheckListener(this));
		// First tick after one second, then every second, on the Timer's own background thread.
		timer.schedule(tickTask, 1000L, 1000L);
		originalBrightness = getWindow().getAttributes().screenBrightness;

		CpuGovernor governor = modeHelper;
		performanceMode = governor.readGovernor();

		loadSound();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the sound plays, Back stops it and restores the governor but is consumed, so the
		// activity stays open; playing stays true, so later Back presses are consumed too.
		if (keyCode == KeyEvent.KEYCODE_BACK && playing) {
			soundPool.stop(streamId);
			if (RootShell.isRooted()) {
				applyPowerMode(performanceMode);
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}
}
