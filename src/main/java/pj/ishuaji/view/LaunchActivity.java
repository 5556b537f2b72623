package pj.ishuaji.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import pj.ishuaji.splash.ActSplash;

/**
 * @class LaunchActivity
 *
 * <p>A transitive activity that's not shown to user.</p>
 * <p>It starts ActSplash without animation and finishes itself.</p>
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=new Intent();
        intent.setClass(this, ActSplash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0,0);
        finish();
    }
}
