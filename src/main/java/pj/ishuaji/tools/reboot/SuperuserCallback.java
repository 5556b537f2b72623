package pj.ishuaji.tools.reboot;

import java.io.File;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;
import cn.seltavex.framework.util.Md5Util;
import cn.seltavex.framework.util.WakeLockHelper;
import framework.flash.FlashTask;
import pj.ishuaji.flash.install.HttpFileDownloader;
import pj.ishuaji.tools.superuser.ApkFileInfo;

final class SuperuserCallback implements ResultListener {
    final StartResetRunnable parent;
    private final ResetCallback callback;
    private final boolean expertMode;

    SuperuserCallback(StartResetRunnable startResetRunnable, ResetCallback resetCallback, boolean expertMode) {
        this.parent = startResetRunnable;
        this.callback = resetCallback;
        this.expertMode = expertMode;
    }

    @Override
    public final void onResult(String result, ResultStatus status) {
        ApkFileInfo fileInfo = ApkFileInfo.parse(result);
        if (fileInfo == null) {
            callback.onFailure();
        } else {
            ResetContext context = parent.context;
            ResetCallback callback = this.callback;
            // A cached su binary is reused only if its MD5 matches; otherwise it is downloaded again.
            boolean suValid = false;
            File suFile = new File("/sdcard/ishuaji/.public/su");
            if (suFile.exists() && !suFile.isDirectory()) {
                String suMd5 = Md5Util.fileMd5(suFile);
                if (suMd5.equalsIgnoreCase(fileInfo.suMd5)) {
                    suValid = true;
                }
            }
            if (!suValid) {
                suFile.delete();
            }
            boolean suReady = suValid || HttpFileDownloader.getInstance().downloadSecondary(context.activity, fileInfo, "/sdcard/ishuaji/.public/su", new PercentProgressB(context, callback));
            if (!suReady) {
                callback.onFailure();
            } else {
                ResetContext context2 = parent.context;
                ResetCallback callback2 = this.callback;
                boolean apkValid = false;
                File apkFile = new File("/sdcard/ishuaji/.public/superuser.apk");
                if (apkFile.exists() && !apkFile.isDirectory()) {
                    String apkMd5 = Md5Util.fileMd5(apkFile);
                    if (apkMd5.equalsIgnoreCase(fileInfo.apkMd5)) {
                        apkValid = true;
                    }
                }
                if (!apkValid) {
                    apkFile.delete();
                }
                boolean apkReady = apkValid || HttpFileDownloader.getInstance().downloadPrimary(context2.activity, fileInfo, "/sdcard/ishuaji/.public/superuser.apk", new PercentProgressC(context2, callback2));
                if (!apkReady) {
                    callback.onFailure();
                } else {
                    boolean isExpert = expertMode;
                    FlashTask task = null;
                    if (isExpert) {
                        task = new CustomFlashTask(this, parent.context.activity);
                    } else {
                        task = new SuperuserFlashTask(this, parent.context.activity);
                    }
                    task.setListener(new FlashStepListener(this, callback));
                    task.run();
                    WakeLockHelper.get(parent.context.activity).release();
                }
            }
        }
    }
}
