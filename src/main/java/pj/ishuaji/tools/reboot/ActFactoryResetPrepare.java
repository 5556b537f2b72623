package pj.ishuaji.tools.reboot;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.shell.RootShell;
import framework.view.dialog.BaseActivity;
import framework.view.root.RootInfoDialog;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.ConfigInfo;
import pj.ishuaji.request.CachedScreenRequest;
import pj.ishuaji.util.Utils;

public final class ActFactoryResetPrepare extends BaseActivity implements View.OnClickListener {
    private View backButton;
    private View cancelButton;
    private View resetButton;

    private void finishWithoutAnimation() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onClick(View view) {
        CachedScreenRequest request = null;
        if (view == backButton) {
            finishWithoutAnimation();
        } else if (view == cancelButton) {
            finishWithoutAnimation();
        } else if (view == resetButton) {
            request = new CachedScreenRequest(this, 47);
            request.fetchAsync(cn.seltavex.framework.download2.ResultListener.NO_OP);
            RootShell.getInstance(this);
            boolean zero = RootShell.isRooted();
            if (!zero) {
                new RootInfoDialog(this).show();
            } else {
                FrameworkConfig.init(this);
                zero = FrameworkConfig.isAvailable();
                if (!zero) {
                    Utils.showToast(this, getString(R.string.prompt_go_register));
                } else {
                    ConfigInfo cfg = SoftApplication.getAppConfig();
                    if ((cfg == null) || (!cfg.success)) {
                        Intent intent = new Intent();
                        intent.setClass(this, ActFactoryReset.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.putExtra("_isExpertMode", true);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, ActFactoryReset.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.putExtra("_isExpertMode", false);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                }
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = getLayoutInflater().inflate(R.layout.act_flash_prepare, null);
        layout.findViewById(R.id.back_button).setVisibility(View.VISIBLE);
        String title = getString(R.string.label_menu_item_factory_reset);
        ((TextView) layout.findViewById(R.id.title_txt)).setText(title);
        setContentView(layout);
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);
        resetButton = findViewById(R.id.btn_flash);
        resetButton.setOnClickListener(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKey = false;
        switch (keyCode) {
            case 4: {
                finishWithoutAnimation();
                isKey = true;
                break;
            }
            default:
                isKey = super.onKeyDown(keyCode, event);
                break;
        }
        return isKey;
    }
}
