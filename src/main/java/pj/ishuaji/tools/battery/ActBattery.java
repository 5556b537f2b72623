/*
 * Shows a battery information screen whose lower area is filled by BatteryChangeReceiver rather
 * than by onCreate. onCreate builds the fixed parts: a title, a promotional menu entry and two
 * close targets. onStart registers the receiver for battery-change broadcasts and onStop
 * unregisters it, so the screen updates only while visible. The receiver writes currentLayout and
 * batteryView and posts work through handler, and updateChargingLabel reads currentLayout to
 * decide whether to touch a label. Every way out of the screen goes through
 * finishWithoutAnimation.
 */
package pj.ishuaji.tools.battery;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import cn.seltavex.framework.util.SizeFormatter;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.menu.MenuBean;
import pj.ishuaji.menu.MenuFactory;
import pj.ishuaji.view.MenuItemView;

/**
 * 电池信息界面
 */
public final class ActBattery extends BaseActivity implements View.OnClickListener {

    private BroadcastReceiver receiver;
    /**
     * Stays -1 until the first broadcast arrives; the receiver then sets 1 for the charging layout
     * and 2 for the discharging one.
     */
    int currentLayout = -1;
    /**
     * Created along with the activity on the UI thread, so tasks the receiver posts here run on
     * that thread.
     */
    Handler handler = new Handler();
    /**
     * Stays null until the receiver inserts a layout, and is re-pointed each time the receiver
     * swaps one in.
     */
    Battery batteryView;
    private View backView;
    private View closeView;

    /**
     * Passing 0, 0 right after finish suppresses the exit transition.
     */
    private void finishWithoutAnimation() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 更新充电标签
     */
    final void updateChargingLabel(boolean charged, TextView view) {
        // Labels are only written while the charging layout is shown; in any other state the call
        // does nothing.
        if (currentLayout == 1) {
            if (charged) {
                view.setText(getString(2131231316));
            } else {
                view.setText(getString(2131231315));
            }
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == backView) {
            finishWithoutAnimation();

        } else if (v == closeView) {
            finishWithoutAnimation();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View content = getLayoutInflater().inflate(2130903050, null);
        View topTitle = content.findViewById(2131166294);
        topTitle.setVisibility(View.VISIBLE);

        String titleText = getString(2131231308);

        TextView leftTitle = (TextView) content.findViewById(2131166296);
        leftTitle.setText(titleText);

        HashMap<String, String> deviceInfo = ((SoftApplication) getApplication()).buildDeviceParams();
        // Builds the menu entry from fixed texts, a download address with the device parameters
        // appended, and a package name; the same two texts are written into the item's views again
        // below.
        MenuBean bean = MenuFactory.createDialogMenu("省电优化", "强力电池医生马上为您省电",
                        SizeFormatter.getInstance().buildUrl(
                                        "http://api.tools.example/data/download/battery.json", deviceInfo),
                        "com.ijinshan.kbatterydoctor", "电池医生", "刷电池医生", "一个不错的省电工具");
        MenuItemView itemView = (MenuItemView) content.findViewById(2131165273);
        itemView.set_bean(bean);
        // The view and the bean hold each other, and a click hands the bean to MenuClickListener.
        bean.setView(itemView);
        TextView appTitle = (TextView) itemView.findViewById(2131165294);
        appTitle.setText("省电优化");

        TextView appName = (TextView) itemView.findViewById(2131165295);
        appName.setText("强力电池医生马上为您省电");

        ImageView icon = (ImageView) itemView.findViewById(2131165293);
        icon.setImageResource(2130837547);
        itemView.setOnClickListener(new MenuClickListener(this, bean));
        setContentView(content);

        // The back target is looked up by the same id as the title bar made visible above.
        backView = findViewById(2131166294);
        backView.setOnClickListener(this);

        closeView = findViewById(2131166295);
        closeView.setOnClickListener(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Returning true after finishing keeps the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithoutAnimation();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * 启动电池监测广播接收器
     */
    @Override
    protected final void onStart() {
        super.onStart();
        // A fresh receiver is made on every start, so onStop always unregisters the one registered
        // most recently. Battery-change broadcasts are sticky, so registering delivers the current
        // state at once and the lower area fills without waiting for a change.
        receiver = new BatteryChangeReceiver(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(receiver, filter);
    }

    @Override
    protected final void onStop() {
        super.onStop();
        unregisterReceiver(receiver);
    }
}
