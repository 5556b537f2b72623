package pj.ishuaji.tools.cleanGarbage;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.seltavex.framework.util.NotificationFactory;

/**
 * 后台扫描并清理垃圾的服务
 */
public final class CleanService extends Service {
    long startTime;
    NotificationFactory notifier;
    ContextHolder contextHolder;

    /**
     * 0 for 100 MB or more, 1 for 50 MB, 2 for 10 MB, 3 for anything above 0, 4 for nothing.
     */
    static int sizeLevel(long size) {
        long mb = 1024L * 1024L;
        if (size >= 100 * mb) {
            return 0;
        } else if (size >= 50 * mb) {
            return 1;
        } else if (size >= 10 * mb) {
            return 2;
        } else if (size > 0) {
            return 3;
        }
        return 4;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notifier = NotificationFactory.getInstance(this);
        contextHolder = new ContextHolder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new CleanCheckRunnable(contextHolder, new CleanServiceCallback(this))).start();
        return START_NOT_STICKY;
    }
}
