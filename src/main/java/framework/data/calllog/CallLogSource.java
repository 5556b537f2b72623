package framework.data.calllog;

import android.content.Context;

import cn.seltavex.framework.download2.ProgressListener;

import java.util.List;

public interface CallLogSource {

    int getCount(Context context);

    int saveCallLogs(Context context, List callLogs, ProgressListener l);

    List loadCallLogs(Context context, ProgressListener l);
}
