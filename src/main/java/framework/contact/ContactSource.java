package framework.contact;

import android.content.Context;

import cn.seltavex.framework.download2.ProgressListener;

import java.util.List;

public interface ContactSource {

    int countContacts(Context ctx);

    int saveContacts(Context ctx, List contacts, ProgressListener progressListener);

    List loadContacts(Context ctx, ProgressListener l);
}
