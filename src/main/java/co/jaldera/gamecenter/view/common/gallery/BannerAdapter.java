/*
 * Supplies banner images to a Gallery as an endless loop. Every adapter position is reduced modulo
 * the real item count to pick a BannerItem. Each cell is a full-width ImageView whose height keeps
 * the banner ratio. The same object is the Gallery's click listener: a tap opens an app detail
 * page or hands the banner URL to a VIEW intent.
 */
package co.jaldera.gamecenter.view.common.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;

import co.jaldera.framework.async.AsyncImageAdapter;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.utils.FragmentNavigator;
import co.jaldera.gamecenter.view.common.listener.ViewListener;

import java.util.List;

final class BannerAdapter extends AsyncImageAdapter implements AdapterView.OnItemClickListener {
    private final ViewListener listener;
    private final int width, height;
    private final List items;
    /**
     * Cached size of the list and the divisor for every position lookup; the adapter is only built
     * for non-empty lists, so it is never zero.
     */
    private int itemCount;

    @Override protected final int getPlaceholderResId() {
        return R.drawable.gc_default_banner_bg;
    }
    
    BannerAdapter(GalleryFragment fragment, List items) {
        super(fragment.getActivity());
        this.listener = fragment;
        Display display = fragment.getActivity().getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        // Banners are full screen width with a 720:255 aspect ratio
        height = width * 255 / 720;
        this.items = items;
        itemCount = items.size();
    }

    @Override protected final ImageView getImageView(View container) {
        return (ImageView) container;
    }

    private BannerItem itemAt(int position) {
        return (BannerItem) items.get(position);
    }

    @Override protected final String getImageUrl(int position) {
        // With three banners, virtual position 7 loads the image of item 1, so scrolling past the
        // last banner wraps back to the first.
        return itemAt(position % itemCount).imageUrl;
    }

    // Effectively endless so the banners can be scrolled in a loop
    @Override
    public final int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final Object getItem(int position) {
        return itemAt(position % itemCount);
    }

    @Override
    public final long getItemId(int position) {
        // The raw position is returned, not the wrapped index, so every virtual cell gets a
        // distinct id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already has its scale type and size, so these are set only for a newly
        // created cell; FIT_XY stretches the image to exactly width by height.
        if (convertView == null) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new Gallery.LayoutParams(width, height));
            convertView = imageView;
        }
        return super.getView(position, convertView, parent);
    }

    @Override public final void onItemClick(AdapterView parent, View v, int index, long id) {
        BannerItem item = itemAt(index % itemCount);
        ViewListener listener = this.listener;
        // An openType of 1 opens the app's detail page through the fragment; any other value opens
        // the banner URL, which falls back to about:blank when the response has none.
        if (item.openType == 1) {
            FragmentNavigator.showAppDetail(listener, item.appId, item.appName);
        } else {
            Intent intent = new Intent("android.intent.action.VIEW", Uri
                    .parse(item.url));
            // The intent is started from the application object rather than an Activity, which
            // Android only permits with FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            GameCenterApp.instance.startActivity(intent);
        }
    }
}
