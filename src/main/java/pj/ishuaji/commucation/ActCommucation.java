/*
 * Shows a status screen while an outside command sequence runs, and closes it when charging stops.
 * One receiver listens for battery changes and local command broadcasts and reports through the
 * callback methods. Those methods post message codes to CommucationHandler, which updates the
 * status text or shows a toast on the main thread. The back and search keys are swallowed, so the
 * user cannot leave the screen with them.
 */
package pj.ishuaji.commucation;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import framework.view.dialog.BaseActivity;

import pj.ishuaji.R;

public final class ActCommucation extends BaseActivity implements CommucationCallback {

    /**
     * Package-visible so that CommucationHandler can set its text.
     */
    TextView statusText;
    private Handler handler;
    private CommucationState state;

    @Override
    public void onBatteryCharged() {
        // Code 8 shows the charging toast. The activity then finishes at once, with no exit
        // animation.
        handler.sendEmptyMessage(8);
        state.activity.finish();
        state.activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onSuccess() {
        // Code 7 sets the success text.
        handler.sendEmptyMessage(7);

    }

    @Override
    public void onFailure() {
        // Code 9 sets the error text.
        handler.sendEmptyMessage(9);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commucation);
        statusText = (TextView) findViewById(R.id.commu_status);

        this.handler = new CommucationHandler(this);
        // The state is given this activity as both the Activity and the callback.
        this.state = new CommucationState(this, this);

        // 监听电池状态与本地命令广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.BATTERY_CHANGED");
        filter.addAction("pj.ishuaji.action.GREENBEAN_CMD_LOCAL");
        state.receiver = new CommucationReceiver(state);
        // BATTERY_CHANGED is sticky, so the current battery state is delivered as soon as the
        // receiver registers. If the phone is not charging when the screen opens, the screen
        // closes at once.
        state.activity.registerReceiver(state.receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate.
        state.activity.unregisterReceiver(state.receiver);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the key, so the default handling never runs.
            case KeyEvent.KEYCODE_SEARCH:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
