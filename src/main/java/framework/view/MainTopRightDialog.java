/*
 * Activity shown as a top-right menu with advice, settings and exit entries. Each entry first
 * fires a CachedScreenRequest with a fixed code and a NO_OP listener. Advice and settings then
 * open their screens without animation and finish this menu, while exit shows an OptionsDialog and
 * leaves the menu open. A tap on the background layout also finishes the menu, and the Menu key
 * closes it.
 */
package framework.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.seltavex.framework.download2.ResultListener;

import framework.view.dialog.BaseActivity;
import framework.view.dialog.OptionsDialog;

import pj.ishuaji.R;
import pj.ishuaji.request.CachedScreenRequest;
import pj.ishuaji.tools.setting.ActAdvice;
import pj.ishuaji.tools.setting.ActSetting;

/**
 * 主界面扩展功能菜单
 *
 */
public class MainTopRightDialog extends BaseActivity implements View.OnClickListener{
	
	ImageView adviceIcon;
	ImageView settingIcon;
	ImageView exitIcon;
	RelativeLayout rootLayout;
	Activity activity;
	ActivityHolder holder;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.top_right_menu);
		// activity and holder both point at this Activity: holder.activity starts the next
		// screens, and activity is the parent of the exit dialog.
		activity = this;
		holder = new ActivityHolder(this);
		adviceIcon = (ImageView)findViewById(R.id.advice);
		settingIcon = (ImageView)findViewById(R.id.setting);
		exitIcon = (ImageView)findViewById(R.id.exit);
		rootLayout = (RelativeLayout)findViewById(R.id.menu_layout);
		adviceIcon.setOnClickListener(this);
		settingIcon.setOnClickListener(this);
		exitIcon.setOnClickListener(this);
		rootLayout.setOnClickListener(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Menu key closes the menu and is consumed; other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the background breaks out of the switch to finish(), which closes the menu.
            case R.id.menu_layout:
                break;
            case R.id.advice: {
                // The request is sent asynchronously with a listener that ignores the result, so
                // navigation does not wait for it.
                new CachedScreenRequest(this, 0x5f).fetchAsync(ResultListener.NO_OP);
                final Intent intent = new Intent();
                intent.setClass(holder.activity, ActAdvice.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                holder.activity.startActivity(intent);
                // overridePendingTransition(0, 0), together with FLAG_ACTIVITY_NO_ANIMATION,
                // removes the opening animation.
                holder.activity.overridePendingTransition(0, 0);
                break;
            }
            case R.id.setting: {
                new CachedScreenRequest(this, 0xe).fetchAsync(ResultListener.NO_OP);
                final Intent intent = new Intent();
                intent.setClass(holder.activity, ActSetting.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                holder.activity.startActivity(intent);
                holder.activity.overridePendingTransition(0, 0);
                break;
            }
            // exit returns before finish(), so the menu stays open behind the options dialog.
            case R.id.exit:
                new CachedScreenRequest(this, 0xf).fetchAsync(ResultListener.NO_OP);
                new OptionsDialog(activity).show();
                return;
            // Unknown ids return without finishing the menu.
            default:
                return;
        }
        finish();
    }
}
