package pj.ishuaji.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.flash.ActFlash;
import pj.ishuaji.flash.rom.ActFlashRomOption;
import pj.ishuaji.introduction.ActIntroduction;
import pj.ishuaji.pushMessage.AlarmPushMessageReceiver;
import pj.ishuaji.request.DeviceModelRequest;
import pj.ishuaji.request.UpdateRequest;
import pj.ishuaji.tools.setting.ActAdvice;

/**
 * <p>Splash screen, opened by LaunchActivity, by the crash handler and by the flash test notifications.</p>
 * <p>It asks the server for the device's flash support and the newest version, then opens the
 * introduction on the first launch and the flash screen otherwise.</p>
 */
public final class ActSplash extends Activity {

    /** Sent by FlashRomReceiver when the flash test passed (the key is spelled as the receiver sends it). */
    static final String EXTRA_TRANSFER_TO_FLASH_ROM = "pj.ishauji.key.TRANSFER_TO_FLASH_ROM";
    /** Sent by FlashRomReceiver when the flash test failed. */
    static final String EXTRA_TRANSFER_TO_ADVICE = "pj.ishuaji.key.TRANSFER_TO_ADVICE";
    private static final long SPLASH_TIME = 2000L;

    private final Handler handler = new Handler();
    private final Runnable nextTask = new SplashNextTask(this);
    SoftApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l_act_splash);
        this.app = (SoftApplication) getApplication();
        this.app.bindActivity(this);
        AlarmPushMessageReceiver.scheduleAlarm(this);
        new DeviceModelRequest(this).fetchAsync(new ConfigResultListener());
        new UpdateRequest(this).fetchAsync(new UpdateResultListener(this.app));
        handler.postDelayed(nextTask, SPLASH_TIME);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the splash cannot be left before the next screen opens
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(nextTask);
        super.onDestroy();
    }

    /** Opens the introduction or the flash screen, then the screen the extras ask for. */
    final void openNext() {
        if (isFinishing()) {
            return;
        }
        AppSettings settings = SharedPrefsSettings.getInstance(this);
        Intent intent = new Intent();
        if (settings.isFirstLaunch()) {
            settings.markNotFirstLaunch();
            intent.setClass(this, ActIntroduction.class);
        } else {
            intent.setClass(this, ActFlash.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        if (getIntent().getBooleanExtra(EXTRA_TRANSFER_TO_FLASH_ROM, false)) {
            // the flash test passed: straight to the flash options, without asking for the test again
            Intent flashRom = new Intent();
            flashRom.setClass(this, ActFlashRomOption.class);
            flashRom.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            flashRom.putExtra("pj.ishuaji.key.IS_SHOW_FLASH_TEST_DIALOG", false);
            startActivity(flashRom);
        } else if (getIntent().getBooleanExtra(EXTRA_TRANSFER_TO_ADVICE, false)) {
            Intent advice = new Intent();
            advice.setClass(this, ActAdvice.class);
            advice.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(advice);
        }
        finish();
        overridePendingTransition(0, 0);
    }
}
