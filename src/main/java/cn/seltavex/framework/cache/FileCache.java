package cn.seltavex.framework.cache;

import android.content.Context;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

public final class FileCache implements Cache {

    /**
     * Created on the first getInstance call; later calls reuse it and ignore their context.
     */
    private static Cache instance;

    private final String directory;
    private final HashMap memory = new HashMap(12);

    /* default expiry of cached items, in milliseconds. */
    private static long expiry = 1000 * 60 * 30;

    /**
     * Splits the hash from the expiry in file names, so it must never occur in the decimal digits
     * on either side.
     */
    private static String separator = "@@@";

    private FileCache(String directory) {
        this.directory = directory;
    }

    /**
     * Builds "<cache dir>/n_cache/" once. The trailing separator lets file names be appended
     * directly.
     */
    public static Cache getInstance(Context context) {
        if (instance == null) {
            String directory = context.getCacheDir() + File.separator + "n_cache"
                    + File.separator;
            (new File(directory)).mkdirs();
            instance = new FileCache(directory);
        }
        return instance;
    }

    private String getMemory(String id) {
        synchronized (memory) {
            return (String) memory.get(id);
        }
    }

    private boolean hasMemory(String id) {
        synchronized (memory) {
            if (memory.containsKey(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the entry text, or null when there is no file, the expiry suffix is missing, the age
     * has reached the expiry, the validator rejects the text, or reading fails. Expired and
     * rejected files are deleted.
     */
    private String readFile(String id, Validator validator) {
        String data = null;

        if (hasMemory(id)) {
            data = getMemory(id);
        } else {
            String fileName = null;
            File dir = new File(directory);
            // Lookup is by file-name prefix, so it must use the same hash string that put writes.
            final String tmpStr = id.hashCode() + separator;
            if (dir.exists()) {
                String[] subs = dir.list(new CacheFilenameFilter(this,
                        tmpStr));
                if (subs != null && subs.length > 0) {
                    // Only the first matching name is used.
                    fileName = directory + subs[0];
                }
            }

            if (fileName != null) {
                boolean expired = false;
                File file = new File(fileName);
                if (file.exists()) {
                    // file names end with the expiry in milliseconds
                    String[] parts = file.getName().split(separator);
                    if (parts != null && parts.length >= 2) {
                        long customExpiry = Long
                                .parseLong(parts[parts.length - 1]);
                        long lastModified = file.lastModified();
                        // Age counts from the last write, so rewriting an entry restarts its
                        // expiry. Example: with the default expiry, a file written 1800000 ms ago
                        // is expired.
                        expired = (System.currentTimeMillis() - lastModified) >= customExpiry;

                        if (expired) {
                            file.delete();
                        }
                    } else {
                        expired = true;
                    }
                } else {
                    expired = true;
                }

                if (!expired) {
                    FileReader fr = null;
                    try {
                        fr = new FileReader(new File(fileName));
                        // Reads in chunks of 50480 chars until the end of the file.
                        char[] chars = new char[50480];
                        StringBuilder sb = new StringBuilder();
                        int readCount;
                        while ((readCount = fr.read(chars)) != -1) {
                            sb.append(chars, 0, readCount);
                        }
                        String result = sb.toString();
                        if (validator.validate(result)) {
                            data = result;
                        } else {
                            new File(fileName).delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (fr != null) {
                            try {
                                fr.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
            }
        }
        return data;
    }

    @Override
    public final String get(String id, Validator validator) {
        return readFile(id, validator);
    }

    @Override
    public final boolean put(String id, String data, Validator validator) {
        return put(id, data, validator, expiry);
    }

    @Override
    public final boolean put(String id, String data, Validator validator,
            long customExpiry) {
        boolean result = false;

        // Data the validator rejects is never written, and the call returns false.
        if (!validator.validate(data)) {
            return result;
        }

        FileWriter fw = null;
        try {
            // This is the same hash@@@expiry naming that readFile parses.
            String fileName = directory + id.hashCode() + separator
                    + customExpiry;

            File file = new File(fileName);
            // Recreates the directory in case it was removed after getInstance.
            file.getParentFile().mkdirs();
            String[] olds = file.getParentFile().list(new CacheFilenameFilter(this,
                    id.hashCode() + separator));
            if (olds != null) {
                for (String old : olds) {
                    new File(directory + old).delete();
                }
            }
            fw = new FileWriter(file);
            fw.write(data);
            fw.flush();
            fw.close();
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    @Override
    public final boolean contains(String id, Validator validator) {
        // Reads and validates the whole entry, so it can delete files just as get does.
        return readFile(id, validator) != null;
    }
}
