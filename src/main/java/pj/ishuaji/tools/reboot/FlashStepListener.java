package pj.ishuaji.tools.reboot;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import framework.flash.FlashListener;
import framework.flash.FlashTask;
import framework.flash.RebootMode;
import framework.flash.RecoveryScriptBuilder;
import framework.flash.ResourceExtractor;
import framework.flash.RomFlasher;
import framework.shell.RootShell;
import pj.ishuaji.flash.install.HttpFileDownloader;

final class FlashStepListener implements FlashListener {
    final SuperuserCallback parent;
    private final ResetCallback callback;

    FlashStepListener(SuperuserCallback superuserCallback, ResetCallback resetCallback) {
        this.parent = superuserCallback;
        this.callback = resetCallback;
    }

    @Override
    public final void onStart() {
        callback.onError();
    }

    @Override
    public final void onError(FlashTask task, String fileName) {
        callback.showProgress();
        ResetContext context = parent.parent.context;
        ResetCallback callback = this.callback;
        boolean result = HttpFileDownloader.getInstance().downloadFile(context.activity, fileName, new PercentProgressA(this, callback));
        if (result) {
            callback.hideProgress();
            task.run();
        } else {
            new File(fileName).delete();
            callback.onFailure();
        }
    }

    @Override
    public final void onSuccess() {
        callback.showStatus();
        try {
            Thread.sleep((long) 5000);
            ResetContext context = parent.parent.context;
            try {
                try {
                    ResourceExtractor.copyRawResource(2131099648, "busybox", context.activity.getApplicationContext());
                    ResourceExtractor.copyRawResource(2131099658, "toolbox", context.activity.getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String busyboxFilePath = new StringBuilder(String.valueOf(context.activity.getFilesDir().getAbsolutePath())).append("/busybox").toString();
                String toolboxFilePath = new StringBuilder(String.valueOf(context.activity.getFilesDir().getAbsolutePath())).append("/toolbox").toString();
                RomFlasher builder = new RecoveryScriptBuilder();
                builder.deletePath(busyboxFilePath);
                builder.rebootTo(RebootMode.RECOVERY, toolboxFilePath);
                builder.removePath(toolboxFilePath);
                String script = builder.readOutput();
                // Run the recovery reboot script in a root shell.
                Process process = Runtime.getRuntime().exec("su");
                OutputStream outputStream = process.getOutputStream();
                outputStream.write(script.getBytes());
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                RootShell.getInstance(parent.parent.context.activity).close();
                callback.onError();
                return;
            }
            Thread.sleep((long) 3000);
        } catch (InterruptedException ex) {
        }
        RootShell.getInstance(parent.parent.context.activity).close();
        callback.onSuccess();
    }

    @Override
    public final void onCancel() {
        callback.showResetTitle();
    }

    @Override
    public final void onDone() {
    }
}
