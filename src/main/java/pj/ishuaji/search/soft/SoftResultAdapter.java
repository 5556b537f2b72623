/*
 * List adapter for search results. It holds its own copy of the beans, builds or recycles one row
 * per result, and binds the name, brief, download count, blinking new marker, status button and
 * icon. Download progress comes from the app's download manager and icons from the image cache.
 * When the row ten from the end is bound, it asks the fragment to load more. Later pages arrive
 * through addItems, while the broadcast handlers change item status in place and then call
 * notifyDataSetChanged.
 */
package pj.ishuaji.search.soft;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.util.ImageCache;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;

final class SoftResultAdapter extends BaseSoftAdapter {
    private final Activity activity;
    private final FragSoftSearch searchFragment;
    private final DownloadManager downloadManager;
    /**
     * The adapter's own list, filled from the constructor argument and extended by addItems; the
     * broadcast runnables iterate it through getItems on their own threads.
     */
    private final List items;
    /**
     * Cached size that getCount returns, so it must be refreshed whenever items changes, as the
     * constructor and addItems do.
     */
    private int count;
    final SoftSearchLoader searcher;
    private Animation blinkAnimation;
    private final ImageCache imageLoader;
    private final Resources resources;

    /**
     * The incoming list's elements are copied into a new list, so later additions to the caller's
     * list do not show here.
     */
    SoftResultAdapter(final Activity activity, final FragSoftSearch searchFragment, final SoftSearchLoader searcher, final List items) {
        this.items = new LinkedList();
        this.activity = activity;
        this.searchFragment = searchFragment;
        this.searcher = searcher;
        this.imageLoader = SoftApplication.instance2.getImageCache();
        this.downloadManager = SoftApplication.instance2.getDownloadManager();
        this.items.addAll(items);
        this.count = this.items.size();
        this.resources = activity.getResources();
        (this.blinkAnimation = new AlphaAnimation(1.0f, 0.1f)).setDuration(1000L);
        // Fades from full to 10% opacity over one second. Repeat mode 2 is REVERSE, so it fades
        // back again, and repeats without end.
        this.blinkAnimation.setRepeatMode(2);
        this.blinkAnimation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * The cast is unchecked; every element must be a SoftListBean.
     */
    private SoftListBean getBean(final int n) {
        return (SoftListBean) this.items.get(n);
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final void addItems(final List list) {
        this.items.addAll(list);
        this.count = this.items.size();
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object getItem(final int n) {
        return this.getBean(n);
    }

    @Override
    public final long getItemId(final int n) {
        // Row ids are app ids, so two results with the same app id share an id.
        return this.getBean(n).appId;
    }

    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        // A null view means there is no row to recycle; the new row gets its holder as its tag, so
        // later calls skip the lookups.
        if (inflate == null) {
            inflate = this.activity.getLayoutInflater().inflate(2130903205, null);
            final ResultViewHolder tag = new ResultViewHolder(this, (byte) 0);
            tag.iconView = (ImageView) inflate.findViewById(2131165405);
            tag.nameView = (TextView) inflate.findViewById(2131165294);
            tag.countView = (TextView) inflate.findViewById(2131165688);
            (tag.actionView = inflate.findViewById(2131165408)).setOnClickListener((View.OnClickListener)this.searchFragment);
            tag.briefView = (TextView) inflate.findViewById(2131165917);
            tag.statusBackground = inflate.findViewById(2131165409);
            tag.statusView = (TextView) inflate.findViewById(2131165410);
            tag.updateIconView = (ImageView) inflate.findViewById(2131165999);
            tag.arrowView = (ImageView) inflate.findViewById(2131165687);
            (tag.detailView = inflate.findViewById(2131166000)).setOnClickListener((View.OnClickListener) new ResultClickListener(this));
            inflate.setTag(tag);
        }
        final ResultViewHolder tag2 = (ResultViewHolder) inflate.getTag();
        final SoftListBean bean = this.getBean(n);
        // Each call retags the detail, action and arrow views with the current bean, because a
        // recycled row still carries the bean of an earlier position; the click handlers read the
        // bean from these tags.
        tag2.detailView.setTag(bean);
        tag2.nameView.setText(bean.name);
        tag2.briefView.setText(bean.brief);
        tag2.actionView.setTag(bean);
        tag2.arrowView.setTag(bean);
        // Counts of 100000 and up are shown in units of ten thousand using integer division, so
        // 123456 becomes 12万; smaller counts print in full, such as 99999.
        tag2.countView.setText(this.activity.getString(2131231818, new Object[] { (bean.downloadCount >= 100000) ? (String.valueOf(bean.downloadCount / 10000) + "万") : ("" + bean.downloadCount) }));
        // The else branch clears the animation because a recycled row may still be blinking from a
        // new item it showed before.
        if (bean.newFlag == 1) {
            tag2.updateIconView.setVisibility(View.VISIBLE);
            tag2.updateIconView.startAnimation(this.blinkAnimation);
        }
        else {
            tag2.updateIconView.setVisibility(View.GONE);
            tag2.updateIconView.clearAnimation();
        }
        // Each status picks a background and a fixed label, except Downloading, which shows a live
        // percentage instead.
        switch (bean.status) {
        case Undownload: {
            tag2.statusBackground.setBackgroundResource(2130838126);
            tag2.statusView.setText(2131231819);
            break;
        }
        case Downloading: {
            tag2.statusBackground.setBackgroundResource(2130838140);
            String s = "0%";
            final DownloadTask task = this.downloadManager.getTask(bean.appId, TaskType.Soft);
            if (task != null) {
                // The percentage is downloaded bytes times 100 over total bytes, rounded down, so
                // 512 of 2048 bytes reads 25%; a zero total gives 0, and without a task the text
                // stays 0%.
                s = String.valueOf((int)((task.totalBytes == 0L) ? 0L : (task.downloadedBytes * 100L / task.totalBytes))) + "%";
            }
            tag2.statusView.setText((CharSequence)s);
            break;
        }
        case Pause: {
            tag2.statusBackground.setBackgroundResource(2130838124);
            tag2.statusView.setText(2131231820);
            break;
        }
        case Operating: {
            tag2.statusBackground.setBackgroundResource(2130838142);
            tag2.statusView.setText(2131231823);
            break;
        }
        case Complete: {
            tag2.statusBackground.setBackgroundResource(2130838129);
            tag2.statusView.setText(2131231821);
            break;
        }
        case Install: {
            tag2.statusBackground.setBackgroundResource(2130838131);
            tag2.statusView.setText(2131231822);
            break;
        }
        }
        // A cached icon is set directly and the view's tag is cleared; otherwise the URL becomes
        // the tag and a placeholder shows while the cache loads the image into this view.
        if (this.imageLoader.isCached(bean.imageUrl)) {
            tag2.iconView.setTag((Object)null);
            tag2.iconView.setImageBitmap(this.imageLoader.getBitmap(bean.imageUrl, false, -1));
        }
        else {
            tag2.iconView.setTag((Object)bean.imageUrl);
            tag2.iconView.setImageResource(2130837657);
            this.imageLoader.loadImage(bean.imageUrl, tag2.iconView, false, -1);
        }
        // Ask for the next page when the list nears its end.
        if (n == this.count - 10) {
            // The test is equality, so the request fires only when exactly that position is bound:
            // with 20 items at position 10, while lists of fewer than ten items never reach it.
            this.searchFragment.loadIfNeeded();
        }
        return inflate;
    }
}
