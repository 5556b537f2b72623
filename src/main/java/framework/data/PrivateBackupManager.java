package framework.data;

import cn.seltavex.framework.util.ByteCodec;

import framework.file.FileUtil;

import java.io.FileNotFoundException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the summary of the last private data backup next to its files.
 */
public final class PrivateBackupManager {

    private static final String LOCATION = "/sdcard/ishuaji/.public/";

    private static final String INFO_PATH = LOCATION + ".backupInfo";

    private static PrivateBackupManager sInstance;

    private PrivateBackupManager() {
    }

    public static PrivateBackupManager getInstance() {
        if (sInstance == null) {
            sInstance = new PrivateBackupManager();
        }
        return sInstance;
    }

    public final void save(List contacts, List smses, List callLogs) throws FileNotFoundException {
        final JSONObject json = new JSONObject();
        try {
            json.put("location", LOCATION);
            json.put("records", callLogs.size());
            json.put("contacts", contacts.size());
            json.put("sms", smses.size());
            json.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FileUtil.getInstance().writeBytes(ByteCodec.encode(json.toString().getBytes()), INFO_PATH);
    }

    /**
     * NONE when no backup has been saved or its summary cannot be read.
     */
    public final PrivateBackupInfo getBackupInfo() {
        try {
            final byte[] data = ByteCodec.decode(FileUtil.getInstance().readBytes(INFO_PATH));
            if (data == null) {
                return PrivateBackupInfo.NONE;
            }
            final JSONObject json = new JSONObject(new String(data));
            return new PrivateBackupInfo(json.getString("location"), json.getInt("records"),
                    json.getInt("contacts"), json.getInt("sms"));
        } catch (FileNotFoundException e) {
            return PrivateBackupInfo.NONE;
        } catch (JSONException e) {
            return PrivateBackupInfo.NONE;
        }
    }
}
