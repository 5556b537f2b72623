package framework.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtil {

    private static FileUtil sInstance;

    private FileUtil() {
    }

    public static FileUtil getInstance() {
        if (sInstance == null) {
            sInstance = new FileUtil();
        }
        return sInstance;
    }

    // ~ Methods ================================
    /**
     * WriteBytes.
     * @param data Data
     * @param path Path
     * @return boolean
     * @throws FileNotFoundException FileNotFoundException
     */
    public static boolean writeBytes(byte[] data, String path) throws FileNotFoundException {

        boolean ok = false;

        File file = new File(path);

        File delete = file.getParentFile();
        if (delete != null) {
            delete.mkdirs();
        }

        if (file.exists()) {
            file.delete();
        }

        FileOutputStream fos = new FileOutputStream(file);

        try {
            fos.write(data);
            ok = true;
        } catch (IOException e) {
            ok = false;
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                // Close failure is ignored.
            }
        }
        return ok;
    }

    /**
     * ReadBytes.
     * @param path Path
     * @return byte[]
     * @throws FileNotFoundException FileNotFoundException
     */
    public static byte[] readBytes(String path) throws FileNotFoundException {

        byte[] data = null;

        File file = new File(path);
        FileInputStream fis = new FileInputStream(file);

        try {
            data = new byte[fis.available()];
            fis.read(data);
        } catch (IOException e) {
            // Return null when the file could not be read.
            data = null;
        } finally {
            try {
                fis.close();
            } catch (IOException e) {
                // Close failure is ignored.
            }
        }

        return data;
    }
}
