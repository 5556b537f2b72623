package cn.seltavex.framework.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Image cache of the application: images from http URLs are kept as files in the temp directory
 * (named by the MD5 of the URL) and, once decoded, in memory. A key may also be a local image or
 * apk file, whose icon is used, or the name of an installed package, whose icon is used.
 * The load methods set the bitmap later on the main thread, when the view's tag is null or still
 * the key.
 */
public final class ImageCache {
    private static ImageCache instance;

    private final Context context;
    private final File dir;
    private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(64);
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ImageCache(Context context, String dir) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.dir = new File(dir);
    }

    public static ImageCache create(Context context, String dir) {
        if (instance == null) {
            instance = new ImageCache(context, dir);
        }
        return instance;
    }

    /**
     * Empties the memory cache and deletes the cached files.
     */
    public static void cleanup() {
        if (instance == null) {
            return;
        }
        instance.memory.evictAll();
        File[] files = instance.dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    private static boolean isRemote(String key) {
        return key.startsWith("http://") || key.startsWith("https://");
    }

    private File cacheFile(String url) {
        return new File(dir, SizeFormatter.getInstance().toFileName(url));
    }

    public final boolean isCached(String key) {
        if (key == null) {
            return false;
        }
        if (memory.get(key) != null) {
            return true;
        }
        return isRemote(key) ? cacheFile(key).isFile() : false;
    }

    public final Bitmap getBitmap(String key) {
        return getBitmap(key, false, -1);
    }

    /**
     * The bitmap without going to the network: from memory, the cached file, a local file or an
     * installed package. maxSize limits the longer side, -1 for none.
     */
    public final Bitmap getBitmap(String key, boolean local, int maxSize) {
        if (key == null) {
            return null;
        }
        String memoryKey = maxSize > 0 ? key + "@" + maxSize : key;
        Bitmap bitmap = memory.get(memoryKey);
        if (bitmap != null) {
            return bitmap;
        }
        if (isRemote(key)) {
            File file = cacheFile(key);
            bitmap = file.isFile() ? decodeFile(file.getPath(), maxSize) : null;
        } else {
            bitmap = decodeLocal(key, maxSize);
        }
        if (bitmap != null) {
            memory.put(memoryKey, bitmap);
        }
        return bitmap;
    }

    public final Bitmap getCachedBitmap(String key, boolean local, int maxSize) {
        return getBitmap(key, local, maxSize);
    }

    public final Bitmap decodeBitmap(String path) {
        return getBitmap(path, true, -1);
    }

    public final void load(String key, ImageView view, boolean local) {
        load(key, view, local, -1);
    }

    public final void loadImage(String key, ImageView view, boolean local) {
        load(key, view, local, -1);
    }

    public final void loadImage(String key, ImageView view, boolean local, int maxSize) {
        load(key, view, local, maxSize);
    }

    public final void loadInto(String key, ImageView view, boolean local) {
        load(key, view, local, -1);
    }

    public final void loadInto(String key, ImageView view, boolean local, int maxSize) {
        load(key, view, local, maxSize);
    }

    public final void display(String key, ImageView view, boolean local, int maxSize) {
        load(key, view, local, maxSize);
    }

    public final void displayImage(String key, ImageView view, boolean local, int maxSize) {
        load(key, view, local, maxSize);
    }

    public final void load(final String key, final ImageView view, final boolean local, final int maxSize) {
        if (key == null || view == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (isRemote(key) && !cacheFile(key).isFile()) {
                    fetch(key);
                }
                final Bitmap bitmap = getBitmap(key, local, maxSize);
                if (bitmap == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Object tag = view.getTag();
                        if (tag == null || key.equals(tag)) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Downloads the URL into its cache file, written under a temporary name first.
     */
    private void fetch(String url) {
        dir.mkdirs();
        File file = cacheFile(url);
        File tmp = new File(file.getPath() + ".tmp");
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url.replace("https:", "http:")).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != 200) {
                return;
            }
            in = connection.getInputStream();
            out = new FileOutputStream(tmp);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            out = null;
            tmp.renameTo(file);
        } catch (IOException e) {
            tmp.delete();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private Bitmap decodeLocal(String key, int maxSize) {
        PackageManager pm = context.getPackageManager();
        File file = new File(key);
        if (file.isFile()) {
            if (key.toLowerCase().endsWith(".apk")) {
                PackageInfo info = pm.getPackageArchiveInfo(key, 0);
                if (info == null || info.applicationInfo == null) {
                    return null;
                }
                info.applicationInfo.sourceDir = key;
                info.applicationInfo.publicSourceDir = key;
                return toBitmap(info.applicationInfo.loadIcon(pm));
            }
            return decodeFile(key, maxSize);
        }
        try {
            ApplicationInfo info = pm.getApplicationInfo(key, 0);
            return toBitmap(info.loadIcon(pm));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static Bitmap decodeFile(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (maxSize > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSize) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
