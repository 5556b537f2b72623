/*
 * Stores and loads the message list as a single file at a fixed external-storage path. writeSms
 * turns the list into JSON via SmsJson, passes its bytes through ByteCodec.encode and writes them.
 * readSms reads the bytes back, passes them through ByteCodec.decode and rebuilds the beans.
 */
package framework.sms;

import cn.seltavex.framework.util.ByteCodec;

import framework.data.SmsStore;

import framework.file.FileUtil;

import java.io.FileNotFoundException;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SmsFileStore implements SmsStore {

    private static SmsStore sInstance;

    private SmsFileStore() {
    }

    /**
     * A missing file surfaces as FileNotFoundException, and text that does not parse as JSON
     * yields an empty list. Bytes are converted to and from text with the platform default charset
     * on both the read and the write side.
     */
    private static List loadFromPath(String path) throws FileNotFoundException {
        final List ml = new LinkedList();
        try {
            final byte[] data = ByteCodec.decode(FileUtil.getInstance()
                    .readBytes(path));
            final String sms = new String(data);
            final JSONObject json = new JSONObject(sms);
            return SmsJson.getInstance().fromJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ml;
    }

    public static SmsStore getInstance() {
        if (sInstance == null) {
            sInstance = new SmsFileStore();
        }
        return sInstance;
    }

    // ~ Override ==============================

    @Override
    public final List readSms() throws FileNotFoundException {
        return loadFromPath("/sdcard/ishuaji/.public/.sms");
    }

    @Override
    public final void writeSms(List smses) throws FileNotFoundException {
        final JSONObject json = SmsJson.getInstance().toJson(smses);
        final String sms = json.toString();
        final byte[] data = ByteCodec.encode(sms.getBytes());
        FileUtil.getInstance().writeBytes(data, "/sdcard/ishuaji/.public/.sms");
    }
}
