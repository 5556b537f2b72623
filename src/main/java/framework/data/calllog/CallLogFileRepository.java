package framework.data.calllog;

import cn.seltavex.framework.util.ByteCodec;

import framework.file.FileUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CallLogFileRepository implements CallLogStore {

    private static CallLogStore sInstance;

    private CallLogFileRepository() {
    }

    public static CallLogStore getInstance() {
        if (sInstance == null) {
            sInstance = new CallLogFileRepository();
        }
        return sInstance;
    }

    // ~ Override ==============================

    @Override
    public final List loadCallLogs() throws FileNotFoundException {
        List callLogs = new LinkedList();
        try {
            final byte[] data = ByteCodec.decode(FileUtil.getInstance()
                    .readBytes("/sdcard/ishuaji/.public/.calllog"));
            if (data == null) {
                return callLogs;
            }
            final JSONObject json = new JSONObject(new String(data));
            final int len = json.getInt("count");
            final JSONArray jarray = json.getJSONArray("data");
            callLogs = new ArrayList(len);
            for (int i = 0; i < len; i++) {
                final JSONObject jobj = jarray.getJSONObject(i);
                final CallLogBean bean = new CallLogBean();
                bean.number = jobj.optString("number", null);
                bean.date = jobj.getLong("date");
                bean.duration = jobj.getLong("duration");
                bean.type = jobj.getInt("type");
                bean.isNew = jobj.getInt("new");
                bean.name = jobj.optString("name", null);
                callLogs.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return callLogs;
    }

    @Override
    public final void saveCallLogs(List callLogs) throws FileNotFoundException {
        final JSONObject json = new JSONObject();
        try {
            json.put("count", callLogs.size());
            final JSONArray jarray = new JSONArray();
            json.put("data", jarray);
            for (CallLogBean bean : (List<CallLogBean>) callLogs) {
                final JSONObject jobj = new JSONObject();
                jobj.put("number", bean.number);
                jobj.put("date", bean.date);
                jobj.put("duration", bean.duration);
                jobj.put("type", bean.type);
                jobj.put("new", bean.isNew);
                jobj.put("name", bean.name);
                jarray.put(jobj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final byte[] data = ByteCodec.encode(json.toString().getBytes());
        FileUtil.getInstance().writeBytes(data, "/sdcard/ishuaji/.public/.calllog");
    }
}
