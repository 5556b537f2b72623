package cn.seltavex.framework.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a file as 32 lower-case hex digits, or "" when the file cannot be read.
 */
public final class Md5Util {
    private static Md5Util instance;

    private Md5Util() {
    }

    public static Md5Util init() {
        return getInstance();
    }

    public static Md5Util getInstance() {
        if (instance == null) {
            instance = new Md5Util();
        }
        return instance;
    }

    /**
     * True for a string of 32 hex digits.
     */
    public static boolean isValid(String md5) {
        return md5 != null && md5.matches("[0-9a-fA-F]{32}");
    }

    public static String computeHash(File file) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (IOException e) {
            return "";
        } catch (NoSuchAlgorithmException e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static String getFileMd5(File file) {
        return computeHash(file);
    }

    public static String fileMd5(File file) {
        return computeHash(file);
    }

    public final String hash(File file) {
        return computeHash(file);
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16));
            sb.append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
