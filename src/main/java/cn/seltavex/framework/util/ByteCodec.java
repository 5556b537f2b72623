package cn.seltavex.framework.util;

import android.util.Base64;

/**
 * The one codec of the project's stored files and assets: plain Base64, without line breaks.
 */
public final class ByteCodec {

    private ByteCodec() {
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    /**
     * Returns null for null or for data that is not Base64.
     */
    public static byte[] decode(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return Base64.decode(data, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
