/*
 * Endless screenshot carousel adapter. It reports a huge count and maps every position onto the
 * list by modulo, so scrolling wraps around. getView shows cached bitmaps directly and otherwise
 * hands the URL to the image cache to load into the view. The first cached hit sets needsRefresh,
 * which ends the redraw loop the constructor starts.
 */
package pj.ishuaji.game.detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import cn.seltavex.framework.util.ImageCache;
import pj.ishuaji.SoftApplication;

import com.pj.ishuaji.R;

public final class ScreenshotAdapter extends BaseAdapter {
    List items;

    Activity activity;

    GameDetailLoader loader;

    ImageCache imageLoader;

    /**
     * Written by getView and read by RefreshLoopRunnable on its own thread; once true the loop
     * stops.
     */
    boolean needsRefresh = false;

    public ScreenshotAdapter(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
        this.loader = new GameDetailLoader(activity);
        this.imageLoader = SoftApplication.instance2
                .getImageCache();

        (new Thread(new RefreshLoopRunnable(this, activity))).start();
    }

    /** 返回极大值，以实现循环滚动 */
    @Override
    public final int getCount() {
        // An empty list gives a count of 0, so the adapter view asks for no rows and getView's
        // modulo never divides by zero.
        return items.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public final Object getItem(int position) {
        // Position 7 with 3 items gives index 1.
        return items.size() == 0 ? Integer.valueOf(0) : Integer
                .valueOf(position % items.size());
    }

    @Override
    public final long getItemId(int position) {
        return items.size() == 0 ? 0L : position % items.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is made on each call but replaced by the stored one when the row is
        // reused.
        ViewHolder2 holder = new ViewHolder2(this);

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.image_screen2, null);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.im_screenshot);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        if (imageLoader.isCached((String) items.get(position % items.size()))) {
            needsRefresh = true;
            holder.image.setTag(null);
            holder.image.setImageBitmap(imageLoader.getBitmap(
                    (String) items.get(position % items.size()), false, -1));
        } else {
            holder.image.setTag(items.get(position % items.size()));
            imageLoader.displayImage(
                    (String) items.get(position % items.size()), holder.image,
                    false, -1);
        }
        return convertView;
    }
}
