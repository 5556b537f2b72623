package pj.ishuaji.tools.reboot;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import framework.flash.RebootMode;
import framework.shell.RootShell;
import framework.view.dialog.BaseActivity;
import framework.view.root.RootInfoDialog;
import framework.view.root.RootDialog;
import pj.ishuaji.R;

public final class ActReboot extends BaseActivity implements View.OnClickListener, RebootCallback {
    private View backButton;
    private View bootloaderButton;
    private View cancelButton;
    private View rebootButton;
    private RebootExit rebootHelper;
    private View recoveryButton;

    @Override
    public final void onDone() {
        new RootInfoDialog(this).show();
    }

    @Override
    public final void onClick(View view) {
        if (view == rebootButton) {
            RebootExit reboot = rebootHelper;
            boolean isRooted = RootShell.isRooted();
            if (!isRooted) {
                RootShell.getInstance(reboot.activity);
                isRooted = RootShell.isRooted();
            }
            if (!isRooted) {
                reboot.callback.onDone();
            } else {
                new RootDialog(reboot.activity, RebootMode.NORMAL).show();
            }
        } else if (view == recoveryButton) {
            RebootExit reboot = rebootHelper;
            boolean isRooted = RootShell.isRooted();
            if (!isRooted) {
                RootShell.getInstance(reboot.activity);
                isRooted = RootShell.isRooted();
            }
            if (!isRooted) {
                reboot.callback.onDone();
            } else {
                new RootDialog(reboot.activity, RebootMode.RECOVERY).show();
            }
        } else if (view == bootloaderButton) {
            RebootExit reboot = rebootHelper;
            boolean isRooted = RootShell.isRooted();
            if (!isRooted) {
                RootShell.getInstance(reboot.activity);
                isRooted = RootShell.isRooted();
            }
            if (!isRooted) {
                reboot.callback.onDone();
            } else {
                new RootDialog(reboot.activity, RebootMode.BOOTLOADER).show();
            }
        } else if (view == backButton) {
            rebootHelper.finishWithoutAnimation();
        } else if (view == cancelButton) {
            rebootHelper.finishWithoutAnimation();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = getLayoutInflater().inflate(R.layout.act_reboot, null);
        layout.findViewById(R.id.back_button).setVisibility(View.VISIBLE);
        String title = getString(R.string.act_title_reboot);
        ((TextView) layout.findViewById(R.id.title_txt)).setText(title);
        setContentView(layout);
        this.backButton = findViewById(R.id.back_button);
        this.backButton.setOnClickListener(this);
        this.cancelButton = findViewById(R.id.cancel_button);
        this.cancelButton.setOnClickListener(this);
        this.rebootButton = findViewById(R.id.btn_reboot);
        this.rebootButton.setOnClickListener(this);
        this.recoveryButton = findViewById(R.id.btn_reboot_recovery);
        this.recoveryButton.setOnClickListener(this);
        this.bootloaderButton = findViewById(R.id.btn_reboot_bootloader);
        this.bootloaderButton.setOnClickListener(this);
        this.rebootHelper = new RebootExit(this, this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case 4: {
                rebootHelper.finishWithoutAnimation();
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
