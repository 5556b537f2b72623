/*
 * Displays one of four full-screen help tips, chosen by the integer extra
 * "pj.ishuaji.view.ActIntroduce.Command". onCreate hides all four icons first. Each command value
 * then reveals only the icons, images and intro section that its tip uses, so every tip starts
 * from the same blank layout. The command is kept in a field and read again in onClick, where the
 * close button clears the matching show flag in SharedPrefsSettings and finishes the activity. The
 * Back key is swallowed, so Back cannot close a tip.
 */
package pj.ishuaji.view;

import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import framework.view.dialog.BaseActivity;

import pj.ishuaji.R;
import pj.ishuaji.core.SharedPrefsSettings;

/**
 * <p>Introduction activity.</p>
 * <p>Shows the full-screen tip selected by the command in the intent.
 * Closing it turns off the matching flag in the preferences.</p>
 */
public class ActIntroduce extends BaseActivity implements View.OnClickListener {

    /**
     * Tip selector read from the intent in onCreate; onClick relies on the same value to know
     * which preference flag to clear.
     */
    private int command;
    TextView titleView;
    ImageView iconFirst, iconSecond, iconThird, iconFourth,topIcon;
    ImageButton closeButton;

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener in onCreate, and the id check
        // keeps any other view from finishing the activity.
        if (v.getId() == R.id.imgBtnIntroduceCancel) {
            switch (command) {
                case 0:
                    SharedPrefsSettings.getInstance(this).setShowFlashmain(false);
                    break;
                case 1:
                    SharedPrefsSettings.getInstance(this).setShowFlashSystem(false);
                    break;
                case 2:
                    SharedPrefsSettings.getInstance(this).setShowFlashFontAndAnimation(false);
                    break;
                case 3:
                    SharedPrefsSettings.getInstance(this).setShowFlashDownload(false);
                    break;
                // A command outside 0 to 3 clears no flag, but the activity still finishes below.
                default:
                    break;
            }
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_help);
        Display display = this.getWindowManager().getDefaultDisplay();
        // The display's full width and height are written into the window's attributes object for
        // the full-screen tip.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.height= display.getHeight();
        titleView = (TextView) this.findViewById(R.id.text_title);
        iconFirst = (ImageView) this.findViewById(R.id.imageView1);
        iconSecond = (ImageView) this.findViewById(R.id.imageView2);
        iconThird = (ImageView) this.findViewById(R.id.imageView3);
        iconFourth =(ImageView) this.findViewById(R.id.imageView4);
        topIcon=(ImageView)this.findViewById(R.id.imageView);
        // All four icons start hidden; each case below makes visible only the ones its tip needs,
        // e.g. command 1 shows just iconFourth and command 2 shows iconThird and iconFourth.
        iconFirst.setVisibility(View.GONE);
        iconSecond.setVisibility(View.GONE);
        iconThird.setVisibility(View.GONE);
        iconFourth.setVisibility(View.GONE);

        closeButton = (ImageButton) this.findViewById(R.id.imgBtnIntroduceCancel);
        closeButton.setOnClickListener(this);
        // A missing extra falls back to 0, the main page tip.
        this.command = getIntent().getIntExtra("pj.ishuaji.view.ActIntroduce.Command", 0);
        switch (command) {
            case 0:
            	titleView.setText("");
            	iconFirst.setVisibility(View.VISIBLE);
                iconSecond.setVisibility(View.VISIBLE);
                iconThird.setVisibility(View.VISIBLE);
                iconFourth.setVisibility(View.VISIBLE);
            	iconFirst.setImageResource(R.drawable.tip_mainpage_flash_1);
                iconSecond.setImageResource(R.drawable.tip_mainpage_flash_2);
                iconThird.setImageResource(R.drawable.tip_mainpage_flash_3);
                iconFourth.setImageResource(R.drawable.tip_mainpage_flash_3s);
            	findViewById(R.id.ll_main_intro).setVisibility(View.VISIBLE);
                break;
            case 1:
            	// topIcon is set visible only for commands 1 and 2; for 0 and 3 it keeps whatever
            	// visibility the layout gave it.
            	topIcon.setVisibility(View.VISIBLE);
            	titleView.setText("");
            	iconFourth.setVisibility(View.VISIBLE);
            	iconFourth.setImageResource(R.drawable.tip_down_2);
                findViewById(R.id.ll_flash_system_intro).setVisibility(View.VISIBLE);
                break;
            case 2:
            	topIcon.setVisibility(View.VISIBLE);
            	titleView.setText("");
            	iconThird.setVisibility(View.VISIBLE);
            	iconFourth.setVisibility(View.VISIBLE);
                iconThird.setImageResource(R.drawable.tip_down_1s);
                iconFourth.setImageResource(R.drawable.tip_down_1s1);
            	findViewById(R.id.ll_flash_font_intro).setVisibility(View.VISIBLE);
                break;
            case 3:
            	titleView.setText("");
            	iconSecond.setVisibility(View.VISIBLE);
            	iconThird.setVisibility(View.VISIBLE);
                iconFourth.setVisibility(View.VISIBLE);
                
                iconSecond.setImageResource(R.drawable.tip_download_2);
                iconThird.setImageResource(R.drawable.tip_download_1s_round2);
                iconFourth.setImageResource(R.drawable.tip_download_1s_round);
            	findViewById(R.id.ll_download_intro).setVisibility(View.VISIBLE);
                break;
            // An unknown command leaves every icon hidden and shows no intro section.
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int code, KeyEvent event) {
        // Consuming Back stops the default finish, so the tip is left through the close button,
        // which is the path that clears its flag.
        if (code == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(code, event);
    }
}
