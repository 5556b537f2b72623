package framework.backup;

import cn.seltavex.framework.util.ByteCodec;

import framework.file.FileUtil;

import java.io.FileNotFoundException;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One backed-up app as listed in a backup folder's .bkapkFlag file.
 */
public final class BackupRecord {

    public String name;

    public String packageName;

    public String versionName;

    public long size;

    public String fileName;

    public String backupPath;

    public String iconPath;

    public String apkPath;

    public boolean checked = true;

    /**
     * A missing or unreadable flag file gives null.
     */
    public static List readFlagFile(String path) {
        try {
            final byte[] data = ByteCodec.decode(FileUtil.getInstance().readBytes(path));
            if (data == null) {
                return null;
            }
            final JSONArray jarray = new JSONObject(new String(data)).getJSONArray("data");
            final List records = new LinkedList();
            for (int i = 0; i < jarray.length(); i++) {
                final JSONObject jobj = jarray.getJSONObject(i);
                final BackupRecord r = new BackupRecord();
                r.name = jobj.getString("name");
                r.packageName = jobj.getString("packageName");
                r.versionName = jobj.optString("versionName", "");
                r.size = jobj.getLong("size");
                r.fileName = jobj.getString("fileName");
                r.backupPath = jobj.getString("backupPath");
                r.iconPath = jobj.optString("iconPath", null);
                r.apkPath = jobj.getString("apkPath");
                records.add(r);
            }
            return records;
        } catch (FileNotFoundException e) {
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    static void writeFlagFile(List records, String path) throws FileNotFoundException {
        final JSONObject json = new JSONObject();
        try {
            final JSONArray jarray = new JSONArray();
            for (BackupRecord r : (List<BackupRecord>) records) {
                final JSONObject jobj = new JSONObject();
                jobj.put("name", r.name);
                jobj.put("packageName", r.packageName);
                jobj.put("versionName", r.versionName);
                jobj.put("size", r.size);
                jobj.put("fileName", r.fileName);
                jobj.put("backupPath", r.backupPath);
                jobj.put("iconPath", r.iconPath);
                jobj.put("apkPath", r.apkPath);
                jarray.put(jobj);
            }
            json.put("data", jarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FileUtil.getInstance().writeBytes(ByteCodec.encode(json.toString().getBytes()), path);
    }
}
