package cn.seltavex.framework.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;

/**
 * Byte counts in KB or MB, and request URLs built from a base URL and its parameters.
 */
public final class SizeFormatter {
    private static SizeFormatter instance;

    private SizeFormatter() {
    }

    public static SizeFormatter getInstance() {
        if (instance == null) {
            instance = new SizeFormatter();
        }
        return instance;
    }

    public static SizeFormatter getDefault() {
        return getInstance();
    }

    /**
     * Bytes in the unit, rounded to two decimals.
     */
    public final double convert(long bytes, SizeUnit unit) {
        return Math.round(bytes * 100.0 / unit.bytes) / 100.0;
    }

    public final double convertSize(long bytes, SizeUnit unit) {
        return convert(bytes, unit);
    }

    /**
     * Bytes in the unit with two decimals, e.g. "1.50"; the caller appends the unit.
     */
    public final String format(long bytes, SizeUnit unit) {
        return String.format("%.2f", new Object[] { Double.valueOf(convert(bytes, unit)) });
    }

    /**
     * Bytes with the largest fitting unit, e.g. "512B", "1.50KB", "2.00MB", "1.25GB".
     */
    public final String format(long bytes) {
        if (bytes < SizeUnit.KB.bytes) {
            return bytes + "B";
        } else if (bytes < SizeUnit.MB.bytes) {
            return format(bytes, SizeUnit.KB) + "KB";
        } else if (bytes < SizeUnit.MB.bytes * 1024L) {
            return format(bytes, SizeUnit.MB) + "MB";
        }
        return String.format("%.2f", new Object[] { Double.valueOf(bytes / (double) (SizeUnit.MB.bytes * 1024L)) }) + "GB";
    }

    public final String format(String url, Map params) {
        return buildUrl(url, params);
    }

    public final String fetch(String url, Map params) {
        return buildUrl(url, params);
    }

    /**
     * Appends the parameters as a query string, values URL-encoded in UTF-8, after "?" or, when the
     * URL already has a query, after "&".
     */
    public final String buildUrl(String url, Map params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char separator = url.indexOf('?') >= 0 ? '&' : '?';
        Iterator iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            sb.append(separator).append(entry.getKey()).append('=');
            if (entry.getValue() != null) {
                try {
                    sb.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                }
            }
            separator = '&';
        }
        return sb.toString();
    }

    /**
     * File name for caching a URL: the MD5 of the URL in hex.
     */
    public final String toFileName(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return Md5Util.toHex(digest.digest(url.getBytes()));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(url.hashCode());
        }
    }
}
