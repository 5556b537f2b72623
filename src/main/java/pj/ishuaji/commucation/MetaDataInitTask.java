/*
 * Writes device identity details as one JSON object to a meta file and reports the outcome to the
 * status screen. execute initialises FrameworkConfig, collects identifiers from the application
 * and Build, and replaces any existing file. onResult logs the outcome and broadcasts
 * ActCommucationSuccess or ActCommucationFail, which CommucationReceiver turns into the success or
 * error text.
 */
package pj.ishuaji.commucation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

import cn.seltavex.framework.util.FrameworkConfig;

import pj.ishuaji.SoftApplication;

final class MetaDataInitTask implements Task {

    private final String metaFilePath;
    private final SoftApplication app;

    MetaDataInitTask(Context context, String path) {
        // The application object must be a SoftApplication; otherwise the cast throws
        // ClassCastException during construction.
        app = (SoftApplication) context.getApplicationContext();
        // A null path falls back to the default location.
        if (path == null)
            this.metaFilePath = "/data/local/tmp/meta";
        else
            this.metaFilePath = path;
    }

    @Override
    public final void onResult(boolean result) {
        GreenBeanLog.getInstance();
        Intent intent = new Intent();
        intent.setAction("pj.ishuaji.action.GREENBEAN_CMD_LOCAL");
        if (result) {
            GreenBeanLog.log("MetaDataInitSuccess");
            intent.putExtra("GreenBeanCmd", "ActCommucationSuccess");
        } else {
            GreenBeanLog.log("MetaDataInitFail");
            intent.putExtra("GreenBeanCmd", "ActCommucationFail");
        }

        // The local broadcast reaches ActCommucation only while its receiver is registered.
        app.sendBroadcast(intent);
    }

    @Override
    public final boolean execute() {
        boolean result = true;
        // Any exception, whether from building the JSON or writing the file, turns into a false
        // result.
        try {
            FrameworkConfig.init(app);
            JSONObject json = new JSONObject();
            json.put("imei", app.deviceId);
            json.put("imei_cert", SoftApplication.deviceIdHash);
            json.put("fac", Build.BRAND);
            json.put("dev_type", Build.MODEL);
            json.put("mob_ver", FrameworkConfig.getMobileVersion());
            json.put("imsi", app.subscriberId);
            json.put("rom_type", FrameworkConfig.getRomType());
            File meta = new File(metaFilePath);
            // Deleting first means the file is recreated rather than overwritten in place.
            if (meta.exists())
                meta.delete();
            FileOutputStream fos_meta = new FileOutputStream(meta);
            String jsonString = json.toString();
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] dou = jsonString.getBytes();
            fos_meta.write(dou);
            fos_meta.close();

        } catch (Exception e) {
            result = false;
        }

        return result;
    }

}
