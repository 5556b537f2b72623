package framework.data;

import android.content.Context;

import cn.seltavex.framework.download2.ProgressListener;

import java.util.List;

public interface SmsSource {

    int getCount(Context context);

    int importSms(Context context, List smses, ProgressListener l);

    List loadAll(Context context, ProgressListener l);
}
