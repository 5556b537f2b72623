/*
 * Shared base for the four tab screens (flash, tools, show and download). Each subclass supplies
 * its layout through setupContent and names itself through getActivityType. onCreate then wires
 * the bottom tab bar and, except on the download screen, the four top shortcut icons. A tab tap
 * logs a CachedScreenRequest, marks the feature as visited in SharedPrefsSettings, starts the
 * target screen without animation and finishes the current one, so tab screens replace each other
 * instead of stacking. The visited flags decide which "new" badges onCreate shows. Shortcut taps
 * open their screens on top of the current one, and Back must be pressed twice within two seconds
 * to exit.
 */
package pj.ishuaji.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.seltavex.framework.download2.ResultListener;
import framework.install.AppInstaller;
import framework.view.MainTopRightDialog;
import framework.view.dialog.BaseActivity;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.flash.ActFlash;
import pj.ishuaji.game.download.ActDownloadGame;
import pj.ishuaji.request.CachedScreenRequest;
import pj.ishuaji.showshow.ActShowShow;
import app.temp.report.ActRestMode;
import pj.ishuaji.tools.ActTools;
import pj.ishuaji.tools.setting.ActSetting;
import pj.ishuaji.tools.superuser.ActSuperUserPrepare;
import pj.ishuaji.tools.sysinfo.ActSysInfo;

/**
 * <p>Base activity on the menu stream</p>
 * <p>Sets up the bottom menu bar and switches between the menu activities.</p>
 */
public abstract class MenuBaseActivity extends BaseActivity implements View.OnClickListener {

    /**Buttons on the bottom bar. **/
    private View flashButton, toolsButton, showShowButton, downloadButton;
    /**
     * Top-bar shortcuts; they stay null on the ActDownload screen because onCreate skips wiring
     * them there, so their onClick branches never match on that screen.
     */
    private View superUserButton, restModeButton, settingButton, sysInfoButton;
    /**
     * Time of the last Back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime;

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and that exception
     * is turned into false.
     */
    private boolean isPackageInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
    /** Set the content view **/
    protected abstract void setupContent();

    /**
     * Decides which tab is highlighted and disabled, and whether the top shortcuts and the
     * indicator are set up.
     */
    protected abstract ActivityType getActivityType();
    /**
     * Assigned in onCreate before setupContent runs, so subclasses may use it inside setupContent.
     */
    protected SoftApplication app;

    @Override
    public void onClick(View v){
        if (v == flashButton) {
            // Each tab and shortcut branch logs the screen change through a CachedScreenRequest
            // with its own numeric code and ignores the result.
            new CachedScreenRequest(this, 10).fetchAsync(ResultListener.NO_OP);
            Intent flash = new Intent();
            flash.setClass(this, ActFlash.class);
            flash.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(flash);
            // finish follows startActivity so the tab screens replace one another;
            // overridePendingTransition(0,0) then suppresses the transition animation as well.
            finish();
            overridePendingTransition(0,0);
        }else if(v == toolsButton){
            new CachedScreenRequest(this, 11).fetchAsync(ResultListener.NO_OP);
            // The "tools" flag hides the newInd_fy badge from the next onCreate onward; the flash
            // tab sets no flag because onCreate shows no badge for it.
            SharedPrefsSettings.getInstance(app).setFunctionPerformed("tools", true);
            Intent tools = new Intent();
            tools.setClass(this, ActTools.class);
            tools.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(tools);
            finish();
            overridePendingTransition(0,0);
        }else if(v == showShowButton){
            new CachedScreenRequest(this, 12).fetchAsync(ResultListener.NO_OP);
            SharedPrefsSettings.getInstance(app).setFunctionPerformed("down", true);
            Intent showShow = new Intent();
            showShow.setClass(this, ActShowShow.class);
            showShow.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(showShow);
            finish();
            overridePendingTransition(0,0);
        }else if(v == downloadButton){
            new CachedScreenRequest(this, 50).fetchAsync(ResultListener.NO_OP);
            SharedPrefsSettings.getInstance(app).setFunctionPerformed("download", true);
            Intent download = new Intent();
            download.setClass(this, ActDownloadGame.class);
            download.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(download);
            finish();
            overridePendingTransition(0, 0);
        }else if(v == superUserButton){
            new CachedScreenRequest(this, 6).fetchAsync(ResultListener.NO_OP);
            // Without the superuser package the prepare screen opens; with it, that package's
            // launch intent is started. Unlike the tabs, the current screen stays open.
            if(!isPackageInstalled("co.jaldera.superuser")){
                Intent super_user = new Intent();
                super_user.setClass(this, ActSuperUserPrepare.class);
                super_user.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(super_user);
                overridePendingTransition(0, 0);
            }else{
                startActivity(AppInstaller.getInstance(this).getLaunchIntent("co.jaldera.superuser"));
                overridePendingTransition(0, 0);
            }
        }
        else if(v == settingButton){
            new CachedScreenRequest(this, 9).fetchAsync(ResultListener.NO_OP);
            Intent settingIntent = new Intent();
            settingIntent.setClass(this, ActSetting.class);
            settingIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(settingIntent);
            overridePendingTransition(0, 0);
        }
        else if(v == restModeButton){
            // Rest mode and system info log no screen request, and rest mode is the only branch
            // that uses a slide animation instead of none.
            Intent restIntent = new Intent(this, ActRestMode.class);
            startActivity(restIntent);
            overridePendingTransition(R.anim.menu_stream_fade_in_from_right, R.anim.menu_stream_fade_out_to_right);
        }else if(v == sysInfoButton){
            Intent sysInfoIntent = new Intent();
            sysInfoIntent.setClass(this, ActSysInfo.class);
            sysInfoIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(sysInfoIntent);
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.app=(SoftApplication)this.getApplication();
        // setupContent must set the layout before the findViewById calls below, or those lookups
        // find no views.
        setupContent();
        // On the download screen the layout is not searched for the top shortcut views or the
        // indicator.
        if(getActivityType() != ActivityType.ActDownload){
            superUserButton=findViewById(R.id.imageView1);
            superUserButton.setOnClickListener(this);
            ((ImageView)superUserButton).setImageResource(R.drawable.ic_tb_quanxian_pre);

            // The superuser shortcut is shown only on API levels below 17, that is before Android
            // 4.2.
            if(Build.VERSION.SDK_INT < 17){
               superUserButton.setVisibility(View.VISIBLE);
            }else{
                superUserButton.setVisibility(View.GONE);
            }

            restModeButton=(ImageView)findViewById(R.id.imageView2);
            restModeButton.setOnClickListener(this);
            ((ImageView)restModeButton).setImageResource(R.drawable.ic_tb_zhem_pre);

            sysInfoButton =(ImageView)findViewById(R.id.imageView3);
            sysInfoButton.setOnClickListener(this);
            ((ImageView)sysInfoButton).setImageResource(R.drawable.ic_tb_fanhui_pre);

            settingButton =(ImageView)findViewById(R.id.imageView4);
            settingButton.setOnClickListener(this);
            settingButton.setVisibility(View.VISIBLE);
            ((ImageView)settingButton).setImageResource(R.drawable.ic_tb_sezhi_pre);
            ImageView imgIndicator = (ImageView)findViewById(R.id.iv_bab_indicator);
            // Only the show screen changes the indicator image; the other screens keep the
            // layout's default.
            if(getActivityType() == ActivityType.ActShowShow)
            	imgIndicator.setImageResource(R.drawable.ic_tb_shuaquan_pre);
        }
        ActivityType actType=getActivityType();

        flashButton  = findViewById(R.id.menu_home_flash);
        flashButton.setOnClickListener(this);
        toolsButton  = findViewById(R.id.menu_home_paging);
        toolsButton.setOnClickListener(this);
        showShowButton  = findViewById(R.id.menu_home_shuashow);
        showShowButton.setOnClickListener(this);
        downloadButton  = findViewById(R.id.menu_home_download);
        downloadButton.setOnClickListener(this);

        // Each "new" badge stays visible until its tab has been opened once, because onClick sets
        // the flag before switching screens.
        AppSettings settings = SharedPrefsSettings.getInstance(app);
        if(settings.isFunctionPerformed("down")){
        	findViewById(R.id.newInd_sq).setVisibility(View.GONE);
        }else{
        	findViewById(R.id.newInd_sq).setVisibility(View.VISIBLE);
        }

        if(settings.isFunctionPerformed("tools")){
        	findViewById(R.id.newInd_fy).setVisibility(View.GONE);
        }else{
        	findViewById(R.id.newInd_fy).setVisibility(View.VISIBLE);
        }
        
        if(settings.isFunctionPerformed("download")){
        	findViewById(R.id.newInd_xz).setVisibility(View.GONE);
        }else{
        	findViewById(R.id.newInd_xz).setVisibility(View.VISIBLE);
        }
        // The current tab gets its highlighted icon and loses its listener, so tapping it does
        // nothing instead of restarting the same screen.
        switch(actType){
            case ActFlash:((ImageView)findViewById(R.id.iv_bab_icon1)).setImageResource(R.drawable.ic_dh_flash_pre); flashButton.setOnClickListener(null); break;
            case ActTools:((ImageView)findViewById(R.id.iv_bab_icon2)).setImageResource(R.drawable.ic_dh_tools_pre); toolsButton.setOnClickListener(null); break;
            case ActShowShow:((ImageView)findViewById(R.id.iv_bab_icon3)).setImageResource(R.drawable.ic_dh_showshow_pre); showShowButton.setOnClickListener(null); break;
            case ActDownload:((ImageView)findViewById(R.id.iv_bab_icon4)).setImageResource(R.drawable.ic_dh_download_pre); downloadButton.setOnClickListener(null); break;

        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu opens MainTopRightDialog on top of this screen.
        if(keyCode == KeyEvent.KEYCODE_MENU){
            Intent flashIntent = new Intent(this, MainTopRightDialog.class);
            startActivity(flashIntent);
        }else if(keyCode == KeyEvent.KEYCODE_BACK){
            // Example: a press at 5,000 ms shows the toast. A press at 6,500 ms (1,500 later)
            // finishes, and so does one exactly 2,000 ms later. A press at 7,500 ms (2,500 later)
            // shows the toast again and restarts the window.
            if((System.currentTimeMillis()-lastBackPressTime)>2000){
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime=System.currentTimeMillis();
            }else{
                this.finish();
            }
        }else{
            return super.onKeyDown(keyCode, event);
        }
        // Menu and Back are always consumed here; every other key falls through to the superclass.
        return true;
    }
}
