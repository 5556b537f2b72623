/*
 * Stores the whole contact list as one file at a fixed path. loadContacts reads the bytes, runs
 * them through ByteCodec.decode, turns them into text and JSON, and hands that to
 * ContactJsonCodec.parseContacts. saveContacts reverses the chain through ContactJsonCodec.toJson,
 * getBytes and ByteCodec.encode before writing the same path. Callers share the one instance
 * returned by getInstance.
 */
package framework.contact.model;

import cn.seltavex.framework.util.ByteCodec;
import framework.contact.ContactRepository;
import framework.file.FileUtil;

import java.io.FileNotFoundException;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录文件存储器
 * <p>
 * 仅实现类接口
 */
public final class ContactFileRepository implements ContactRepository {

    /**
     * Created on the first getInstance call and returned unchanged by every later call.
     */
    private static ContactRepository instance = null;

    private ContactFileRepository() {
    }

    /**
     * A JSONException from parsing is printed and the empty list created above is returned
     * instead. FileNotFoundException from the read is passed on to the caller.
     */
    private static List readContacts(String path) throws FileNotFoundException {
        List contacts = new LinkedList();
        try {
            FileUtil.getInstance();
            byte[] unzipBytes = ByteCodec.decode(FileUtil.readBytes(path));
            // new String uses the platform default charset, the same one getBytes uses when
            // saveContacts writes the file.
            JSONObject json = new JSONObject(new String(unzipBytes));
            ContactJsonCodec.getInstance();
            contacts = ContactJsonCodec.parseContacts(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contacts;
    }

    public static ContactRepository getInstance() {
        if (instance == null) {
            instance = new ContactFileRepository();
        }
        return instance;
    }

    @Override
    public final List loadContacts() throws FileNotFoundException {
        return readContacts("/sdcard/ishuaji/.public/.contact");
    }

    @Override
    public final void saveContacts(List contacts) throws FileNotFoundException {
        ContactJsonCodec.getInstance();
        JSONObject json = ContactJsonCodec.toJson(contacts);
        byte[] buffer = json.toString().getBytes();
        byte[] zipBytes = ByteCodec.encode(buffer);
        FileUtil.getInstance();
        FileUtil.writeBytes(zipBytes, "/sdcard/ishuaji/.public/.contact");
    }
}
