/*
 * Binds SoftListBean items to rows of an online software list. Each row shows the name, the brief
 * text, a formatted download count, a blinking marker for new items, a status button whose
 * background and label follow the item's DownloadStatus, and an icon from the shared image cache.
 * Rows are recycled through SoftItemHolder, which getView fills once per inflated view. The items
 * sit in a private LinkedList with a separately stored count that only the constructor and
 * appendItems update. Binding the row ten places from the end asks the owning FragSoftNet to load
 * more.
 */
package pj.ishuaji.soft.download;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.util.ImageCache;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;

final class SoftNetAdapter extends BaseAdapter{
    
    /**
     * The given list's elements are copied into a new LinkedList, so later structural changes to
     * the caller's list do not reach the adapter. The image cache and download manager come from
     * the application singleton.
     */
    SoftNetAdapter(Activity activity1, FragSoftNet fragSoftNet, SoftListLoader callback1, List list) {
        items = new LinkedList();
        activity = activity1;
        softNet = fragSoftNet;
        callback = callback1;
        imageLoader = SoftApplication.instance2.getImageCache();
        downloadManager = SoftApplication.instance2.getDownloadManager();
        items.addAll(list);
        count = items.size();
        resources = activity1.getResources();
        // Fades from full opacity to 10% over one second, reverses each cycle and repeats without
        // end. One instance is shared by every row that shows the new-item arrow.
        blinkAnimation = new AlphaAnimation(1.0F, 0.1F);
        blinkAnimation.setDuration(1000L);
        blinkAnimation.setRepeatMode(2);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
    }
    
    /**
     * Lazily builds a table from DownloadStatus ordinal to the case number used by getView's
     * switch: Undownload 1, Downloading 2, Pause 3, Complete 4, Operating 5, Install 6. Ordinals
     * not listed keep 0 and fall to the default branch, which leaves the row's status views as
     * they were last bound. Each assignment is guarded by NoSuchFieldError, so a constant missing
     * from the enum at run time only leaves its slot at 0.
     */
    private static int[] getStateOrdinalMap() {
        int ai[] = stateOrdinalMap;
        if (ai == null) {
            ai = new int[DownloadStatus.values().length];
            try {
                ai[DownloadStatus.Complete.ordinal()] = 4;
            } catch (NoSuchFieldError nosuchfielderror1) { }
            try {
                ai[DownloadStatus.Downloading.ordinal()] = 2;
            } catch (NoSuchFieldError nosuchfielderror2) { }
            try {
                ai[DownloadStatus.Install.ordinal()] = 6;
            } catch (NoSuchFieldError nosuchfielderror3) { }
            try {
                ai[DownloadStatus.Operating.ordinal()] = 5;
            } catch (NoSuchFieldError nosuchfielderror4) { }
            try {
                ai[DownloadStatus.Pause.ordinal()] = 3;
            } catch (NoSuchFieldError nosuchfielderror5) { }
            try {
                ai[DownloadStatus.Undownload.ordinal()] = 1;
            } catch (NoSuchFieldError nosuchfielderror6) { }
            stateOrdinalMap = ai;
        }
        return ai;
    }
    
    /**
     * Returns the live list, not a copy; adding through it does not change count, which only
     * appendItems refreshes.
     */
    public final List getItems() {
        return items;
    }
    
    public final SoftListBean getSoftInfo(int pos) {
        return (SoftListBean) items.get(pos);
    }
    
    /**
     * Paging entry point: adds the next batch and refreshes count. The ListView still needs a
     * data-changed notification to show the new rows.
     */
    public final void appendItems(List list){
    	items.addAll(list);
    	count = items.size();
    }
    
    public final int getCount() {
        return count;
    }
    
    public final Object getItem(int i) {
        return getSoftInfo(i);
    }
    
    /**
     * Row ids are the bean's id rather than its position.
     */
    public final long getItemId(int pos) {
        return getSoftInfo(pos).id;
    }
    
    /**
     * A view is inflated and given a holder only when none is passed in. After that every field is
     * rebound on each call, because a recycled row may still show another item's state.
     */
    public final View getView(int pos, View view1, ViewGroup viewgroup) {
        if (view1 == null) {
            view1 = activity.getLayoutInflater().inflate(2130903205, null);
            SoftItemHolder softitemholder = new SoftItemHolder(this, (byte) 0);
            softitemholder.icon = (ImageView) view1.findViewById(2131165405);
            softitemholder.title = (TextView) view1.findViewById(2131165294);
            softitemholder.subtitle = (TextView) view1.findViewById(2131165688);
            softitemholder.progressView = view1.findViewById(2131165408);
            softitemholder.sizeText = (TextView) view1.findViewById(2131165917);
            softitemholder.actionView = view1.findViewById(2131165409);
            softitemholder.statusText = (TextView) view1.findViewById(2131165410);
            softitemholder.arrowIcon = (ImageView) view1.findViewById(2131165999);
            softitemholder.badgeIcon = (ImageView) view1.findViewById(2131165687);
            // The listener is set once per inflated view. The bean is attached to progressView's
            // tag on every bind below, so the listener sees the current item.
            softitemholder.progressView.setOnClickListener(softNet);
            view1.setTag(softitemholder);
        }
        SoftItemHolder itemholder = (SoftItemHolder) view1.getTag();
        SoftListBean softlistbean = getSoftInfo(pos);
        itemholder.title.setText(softlistbean.name);
        itemholder.sizeText.setText(softlistbean.brief);
        itemholder.progressView.setTag(softlistbean);
        itemholder.badgeIcon.setTag(softlistbean);
        TextView textview = itemholder.subtitle;
        Activity activity1 = activity;
        Object aobj[] = new Object[1];
        int i = softlistbean.downCount;
        String s;
        // Counts of 100000 or more are shown in units of 10000 with a suffix character, using
        // integer division: 253000 becomes 25 plus the suffix, while 99999 is shown in full.
        if (i >= 100000)
            s = new StringBuilder(String.valueOf(i / 10000)).append("\u4E07").toString();
        else
            s = (new StringBuilder()).append(i).toString();
        aobj[0] = s;
        // The formatted count fills a string resource that takes one format argument.
        textview.setText(activity1.getString(2131231818, aobj));
        // Rows flagged new show the shared blinking arrow. Other rows hide it and clear the
        // animation, since a recycled view may still carry it from a new item.
        if (softlistbean.isNew == 1) {
            itemholder.arrowIcon.setVisibility(View.VISIBLE);
            itemholder.arrowIcon.startAnimation(blinkAnimation);
        } else {
            itemholder.arrowIcon.setVisibility(View.GONE);
            itemholder.arrowIcon.clearAnimation();
        }
        // The case labels are values from the ordinal table, not the enum ordinals themselves.
        switch (getStateOrdinalMap()[softlistbean.status.ordinal()]) {
        default:
            break;
        case 1: // '\001'
            itemholder.actionView.setBackgroundResource(2130838126);
            itemholder.statusText.setText(2131231819);
            break;
        case 2: // '\002'
            itemholder.actionView.setBackgroundResource(2130838140);
            String s1 = "0%";
            DownloadTask downloadtask = downloadManager.getTask(softlistbean.id, TaskType.Soft);
            // Progress is 100 times the downloaded bytes divided by the total, computed in long
            // before truncation to int: 3,000,000 of 12,000,000 bytes gives 25%. A total of zero
            // shows 0% instead of dividing by zero, and when no task is found the label stays 0%.
            if (downloadtask != null) {
                long l;
                if (downloadtask.totalBytes == 0L)
                    l = 0L;
                else
                    l = 100L * downloadtask.downloadedBytes / downloadtask.totalBytes;
                s1 = (new StringBuilder(String.valueOf((int) l))).append("%").toString();
            }
            itemholder.statusText.setText(s1);
            break;
        case 3: // '\003'
            itemholder.actionView.setBackgroundResource(2130838124);
            itemholder.statusText.setText(2131231820);
            break;
        case 4: // '\004'
            itemholder.actionView.setBackgroundResource(2130838129);
            itemholder.statusText.setText(2131231821);
            break;
        case 6: // '\006'
            itemholder.actionView.setBackgroundResource(2130838131);
            itemholder.statusText.setText(2131231822);
            break;
        case 5: // '\005'
            itemholder.actionView.setBackgroundResource(2130838142);
            itemholder.statusText.setText(2131231823);
            break;
        }
        // On a cache hit the bitmap is set at once and the tag is cleared. Otherwise a placeholder
        // is shown, the URL is kept in the tag, and a load into the view is started.
        if (imageLoader.isCached(softlistbean.imgUrl)) {
            itemholder.icon.setTag(null);
            itemholder.icon.setImageBitmap(imageLoader.getBitmap(softlistbean.imgUrl, false, -1));
        } else {
            itemholder.icon.setTag(softlistbean.imgUrl);
            itemholder.icon.setImageResource(2130837657);
            imageLoader.loadInto(softlistbean.imgUrl, itemholder.icon, false, -1);
        }
        
        // Paging trigger: with count 40 this fires when position 30 is bound. With fewer than ten
        // items no position matches, and with exactly ten it fires at position 0.
        if(pos == count-10){
        	softNet.loadIfIdle();
        }
        
        return view1;
    }
    
    /**
     * Built once by getStateOrdinalMap and shared by every instance.
     */
    private static int stateOrdinalMap[];
    private final SoftListLoader callback;
    /**
     * Cached size of items; getCount reports this value, not items.size().
     */
    private int count;
    private final List items;
    private final Activity activity;
    private final FragSoftNet softNet;
    private final ImageCache imageLoader;
    private final Resources resources;
    private final DownloadManager downloadManager;
    private Animation blinkAnimation;
    
}
