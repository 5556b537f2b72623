/*
 * Supplies the introduction gallery's pages from a fixed array of drawables loaded at
 * construction. Each page is an image plus a start indicator, and the indicator's click listener
 * is created once per inflated view. The indicator is visible only on the last page. With the
 * single drawable in the array, that page is also the last one, so its indicator is shown.
 */
package pj.ishuaji.introduction;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import pj.ishuaji.R;

final class IntroductionGalleryAdapter extends BaseAdapter {

    /**
     * The page count comes from this array's length.
     */
    private final Drawable[] images;
    final Activity activity;

    IntroductionGalleryAdapter(final Activity activity) {
        this.activity = activity;
        final Resources r = activity.getResources();
        this.images = new Drawable[]{r.getDrawable(R.drawable.introduction_gallery_image)};
    }

    @Override
    public final int getCount() {
        return images.length;
    }

    @Override
    public final Object getItem(final int i) {
        // Returns the position itself rather than the drawable at that position.
        return i;
    }

    @Override
    public final long getItemId(final int i) {
        return i;
    }

    @Override
    public final View getView(final int position, final View cView, final ViewGroup viewGroup) {
        View convertView = cView;
        // The holder and the listener are created only for newly inflated views and reused when a
        // view is offered again.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.introduction_gallery_item, null);
            final View indicatorView = convertView.findViewById(R.id.introduction_gallery_start_indicator);
            indicatorView.setOnClickListener(new IntroductionStartClickListener(this));
            convertView.setTag(new IntroductionViewHolder(this, (ImageView) convertView.findViewById(R.id.introduction_gallery_item), indicatorView));
        }
        final IntroductionViewHolder viewHolder = (IntroductionViewHolder) convertView.getTag();
        viewHolder.imageView.setImageDrawable(images[position]);
        // With 3 images, for example, positions 0 and 1 hide the indicator and position 2 shows
        // it; both branches set the visibility because a reused view keeps its earlier state.
        // INVISIBLE keeps the indicator's layout space.
        if (position == images.length - 1) {
            viewHolder.indicatorView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.indicatorView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

}
